/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.dalmedor.qjzsj.bean.index;

public class IndexModel {
}
