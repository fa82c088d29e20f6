/*
 * Carries one company's profile as String fields, each with a plain getter and setter and no logic
 * between them. Serializable lets the whole record be passed wherever Java serialization is
 * accepted. Amounts, counts and ratios are also kept as text, so any calculation or sorting on
 * them needs parsing first. Nothing is validated on the way in, so null or empty values reach
 * readers unchanged.
 */
package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

public class CompanyinInformaticaBean implements Serializable {
private String foreignInvestment;
    public void setForeignInvestment(String foreignInvestment) {
        this.foreignInvestment = foreignInvestment;
    }

    public String getForeignInvestment() {
        return foreignInvestment;
    }

    /**
     * The accessors for this field are named setCPTel and getCPTel, so code that matches by field
     * name and code that matches by accessor name see different spellings. The same holds for
     * ePTel and ePerson.
     */
    private String cPTel;

    public void setCPTel(String cPTel) {
        this.cPTel = cPTel;
    }

    public String getCPTel() {
        return cPTel;
    }



    private String fax;

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax() {
        return fax;
    }

    /**
     * A worker count as text, so a value such as "250" must be parsed to an integer before
     * arithmetic.
     */
    private String workerNum;

    public void setWorkerNum(String workerNum) {
        this.workerNum = workerNum;
    }

    public String getWorkerNum() {
        return workerNum;
    }


    /**
     * Investment total, proportion, annual output, sales and tax amount all carry no unit or
     * format rule, so the reader has to know how each value was written.
     */
    private String investmentTotal;

    public void setInvestmentTotal(String investmentTotal) {
        this.investmentTotal = investmentTotal;
    }

    public String getInvestmentTotal() {
        return investmentTotal;
    }



    /**
     * Kept as a String so that a postcode with leading zeros, such as "010010", keeps its digits.
     */
    private String postCode;

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }


    private String investmentProportion;

    public void setInvestmentProportion(String investmentProportion) {
        this.investmentProportion = investmentProportion;
    }

    public String getInvestmentProportion() {
        return investmentProportion;
    }




    private String annualOutput;

    public void setAnnualOutput(String annualOutput) {
        this.annualOutput = annualOutput;
    }

    public String getAnnualOutput() {
        return annualOutput;
    }



    private String ePTel;

    public void setEPTel(String ePTel) {
        this.ePTel = ePTel;
    }

    public String getEPTel() {
        return ePTel;
    }


    private String annualSales;

    public void setAnnualSales(String annualSales) {
        this.annualSales = annualSales;
    }

    public String getAnnualSales() {
        return annualSales;
    }

    private String annualTaxAmount;

    public void setAnnualTaxAmount(String annualTaxAmount) {
        this.annualTaxAmount = annualTaxAmount;
    }

    public String getAnnualTaxAmount() {
        return annualTaxAmount;
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String compayName;
    public void setCompayName(String compayName) {
        this.compayName = compayName;
    }

    public String getCompayName() {
        return compayName;
    }

    private String address;
    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Free text for the business scope. enterpriseIntro below is free text in the same way, and
     * neither has a length limit.
     */
    private String scopeOperation ;

    public void setScopeOperation(String scopeOperation) {
        this.scopeOperation = scopeOperation;
    }

    public String getScopeOperation() {
        return scopeOperation;
    }

    private String ePerson;
    public void setEPerson(String ePerson) {
        this.ePerson = ePerson;
    }
    public String getEPerson() {
        return ePerson;
    }

    private String contactPerson ;

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    private String enterpriseIntro;
    public void setEnterpriseIntro(String enterpriseIntro) {
        this.enterpriseIntro = enterpriseIntro;
    }

    public String getEnterpriseIntro() {
        return enterpriseIntro;
    }

}
