/*
 * Robolectric tests for the home tab of MainActivity and for each screen its nav cells open, run
 * under ServerTestRunner against StubServer. Most tests go through openNav, which launches the
 * activity, taps a row of rv_index and waits until the wanted fragment is on top with its view
 * built. They then count list rows, read tab titles and check started Intents and toasts. Paging
 * and failures are driven with Ui.pull, whose flag picks refresh (true) or load more (false), and
 * with Ui.failNext on the article-list path. Wait.settle gives a failed call time to end before
 * the next pull.
 */
package com.dalmedor.qjzsj;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmedor.qjzsj.activities.ArticleDetailsActivity;
import com.dalmedor.qjzsj.activities.LoginActivity;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.users.ProjectQueryActivity;
import com.dalmedor.qjzsj.bean.index.BannerModel;
import com.dalmedor.qjzsj.bean.index.HotNewsModel;
import com.dalmedor.qjzsj.bean.index.NavModel;
import com.dalmedor.qjzsj.bean.index.NewsTypeModel;
import com.dalmedor.qjzsj.fragments.EnviromentFragment;
import com.dalmedor.qjzsj.fragments.InformationFragment;
import com.dalmedor.qjzsj.fragments.MainFragment;
import com.dalmedor.qjzsj.fragments.ProjectFragment;
import com.dalmedor.qjzsj.fragments.aboutus.AboutUsFragment;
import com.dalmedor.qjzsj.fragments.districtcounty.DistrictCountyFragment;
import com.dalmedor.qjzsj.fragments.download.DownloadFragment;
import com.dalmedor.qjzsj.fragments.infomation.infomationTabFragment;
import com.dalmedor.qjzsj.fragments.investment.InvestmentNewsFragment;
import com.dalmedor.qjzsj.fragments.project.ProjectTabFragment;
import com.dalmedor.qjzsj.fragments.user.UserFragment;
import com.dalmedor.qjzsj.net.Constants;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the home tab (首页), against the stand-in server. */
@RunWith(ServerTestRunner.class)
public class IndexTabTest {

    /**
     * Path of the article-list call that failNext targets.
     */
    private static final String ARTICLES = "/api/article/getArticleList";
    /**
     * A well-formed reply with code fail; the screens must toast its message instead of clearing
     * their rows.
     */
    private static final String REFUSED = "{\"code\":\"fail\",\"message\":\"服务器忙\"}";

    /**
     * Activity from the last launch; assertOpensArticle reads the Intents it started.
     */
    private MainActivity activity;

    /** Taps a nav cell of the home page and returns the screen it starts. */
    private <T extends Fragment> T openNav(int cell, Class<T> screen) {
        // In rv_index, row 0 is the banner and rows 1 to 8 are the nav cells in order, so cell 1
        // is 招商动态 and cell 8 is 个人中心.
        activity = Ui.launch();
        Ui.row(activity.findViewById(R.id.rv_index), cell).performClick();
        // The view must exist because callers run findViewById on it.
        Wait.until(() -> screen.isInstance(Ui.top(activity)) && ((Fragment) Ui.top(activity)).getView() != null);
        return Ui.top(activity);
    }

    private static List<String> tabTitles(View screen) {
        // The tab strip is the first child of top_bar; each of its children is a TextView, read in
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.top_bar)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static <T extends Fragment> T page(Fragment screen, Class<T> type) {
        // The wait repeats until a child fragment of the type has a view. The throw below is
        // reached only if that fragment is gone by the second scan.
        Wait.until(() -> {
            for (Fragment f : screen.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return true;
            }
            return false;
        });
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError();
    }

    private void assertOpensArticle(View row, String detail) {
        // Clicks the row and expects ArticleDetailsActivity with url SERVER_URL + detail, e.g.
        // SERVER_URL + "/index/article/detail?id=23" for the 23rd article.
        row.performClick();
        Intent intent = Ui.started(activity);
        assertEquals(ArticleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constants.SERVER_URL + detail, intent.getStringExtra("url"));
    }

    @Test
    public void homePageShowsBannerNavsAndNewsAndPullingReloadsThem() {
        activity = Ui.launch();
        RecyclerView index = activity.findViewById(R.id.rv_index);
        List<?> items = ((BaseQuickAdapter<?, ?>) index.getAdapter()).getData();
        // Item layout: 0 is the banner with 3 images, 1 to 8 are the navs, 9 is the news header
        // and 10 the first news row, 16 items in all.
        assertEquals(3, ((BannerModel) items.get(0)).getBannerList().size());
        String[] navs = new String[8];
        for (int i = 0; i < 8; i++) navs[i] = ((NavModel) items.get(i + 1)).getName();
        assertArrayEquals(new String[]{"招商动态", "投资环境", "招商项目", "信息公开", "资料下载", "区县", "联系我们", "个人中心"}, navs);
        assertEquals("招商动态", ((NewsTypeModel) items.get(9)).getNewsTitle());
        assertEquals("曲靖市与宁德时代签署新能源电池材料项目合作协议", ((HotNewsModel) items.get(10)).getTitle());
        assertEquals(16, items.size());

        // Class 14 is renamed on the server; after a refresh item 7, the seventh nav cell, must
        // show the new name, proving that a refresh reloads the navs.
        synchronized (StubServer.state()) {
            StubServer.state().newsClass(14).name = "联系方式";
        }
        Ui.pull(activity.findViewById(R.id.refreshLayout), true);
        Wait.until(() -> "联系方式".equals(((NavModel) ((BaseQuickAdapter<?, ?>) index.getAdapter()).getData().get(7)).getName()));
    }

    @Test
    public void investmentNewsPagesToTheLastArticleAndOpensOne() {
        View screen = openNav(1, InvestmentNewsFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rv_investment_news);
        ViewGroup refresh = screen.findViewById(R.id.refreshLayout);
        // Pages hold 10 rows.
        Ui.rows(list, 10);
        // A load that fails on the network is asked for again by the next pull.
        Ui.failNext(ARTICLES);
        // The first load-more fails on the network. After it settles, the next pull asks for page
        // 2 again and gives 20 rows, then 23 from a 3-row last page.
        Ui.pull(refresh, false);
        Wait.settle(300);
        Ui.pull(refresh, false);
        Ui.rows(list, 20);
        Ui.pull(refresh, false);
        Ui.rows(list, 23);
        // The server said there is no next page: pulling again loads nothing.
        Ui.pull(refresh, false);
        Wait.settle(300);
        // Still 23 after the final pull, because no next page exists.
        assertEquals(23, list.getAdapter().getItemCount());
        assertOpensArticle(Ui.row(list, 22), "/index/article/detail?id=23");
        // A refresh the server refuses keeps the rows shown.
        Ui.failNext(ARTICLES, REFUSED);
        Ui.pull(refresh, true);
        Wait.until(() -> "服务器忙".equals(Ui.toast()));
        assertOpensArticle(Ui.row(list, 22), "/index/article/detail?id=23");
        // A refresh that succeeds resets the list to its first 10 rows.
        Ui.pull(refresh, true);
        Ui.rows(list, 10);
    }

    @Test
    public void environmentHasSixTabsOfItsClasses() {
        Fragment screen = openNav(2, EnviromentFragment.class);
        // Tab 0 is a WebView loading the single article of class 15; tabs 1 to 5 are lists whose
        // expected row counts sit in rows.
        assertEquals("[曲靖概况, 曲靖优势, 重点产业, 投资平台, 投资政策, 企业标识]", tabTitles(screen.getView()).toString());
        WebView web = screen.getView().findViewById(R.id.web);
        assertEquals(Constants.SERVER_URL + "/index/article/singleArticle?newsClassId=15", shadowOf(web).getLastLoadedUrl());
        int[] lists = {R.id.rv_advantage, R.id.rv_industry, R.id.rv_platform, R.id.rv_policy, R.id.rv_mark_list};
        int[] rows = {4, 4, 3, 4, 2};
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.getView().findViewById(R.id.top_bar)).getChildAt(0);
        for (int i = 0; i < lists.length; i++) {
            // Tab i + 1 is clicked because tab 0 is the web page; each list is polled because its
            // page is built after the click.
            tabs.getChildAt(i + 1).performClick();
            int id = lists[i];
            Wait.until(() -> screen.getView().findViewById(id) != null);
            Ui.rows(screen.getView().findViewById(id), rows[i]);
            if (id == R.id.rv_industry) {
                assertOpensArticle(Ui.row(screen.getView().findViewById(id), 0), "/index/article/detail?id=35");
            }
            if (id == R.id.rv_mark_list) {
                // 企业标识 shows its own class's logos, not the 投资政策 articles.
                assertOpensArticle(Ui.row(screen.getView().findViewById(id), 0), "/index/article/detail?id=46");
            }
        }
    }

    @Test
    public void projectsAndInformationHaveATabPerChildClassWithPaging() {
        Fragment projects = openNav(3, ProjectFragment.class);
        assertEquals("[园区项目, 工业项目, 文旅康养项目]", tabTitles(projects.getView()).toString());
        // The first tab's page is the first ProjectTabFragment found. After a failed load-more,
        // the retry gives 12 rows, so this class has 2 rows on page 2.
        View first = page(projects, ProjectTabFragment.class).getView();
        RecyclerView list = first.findViewById(R.id.rv_projects);
        Ui.rows(list, 10);
        Ui.failNext(ARTICLES);
        Ui.pull(first.findViewById(R.id.refreshLayout), false);
        Wait.settle(300);
        Ui.pull(first.findViewById(R.id.refreshLayout), false);
        Ui.rows(list, 12);

        // Back returns to MainFragment, then cell 4 opens the information screen.
        projects.getView().findViewById(R.id.iv_back).performClick();
        Wait.until(() -> Ui.top(activity) instanceof MainFragment);
        Ui.row(activity.findViewById(R.id.rv_index), 4).performClick();
        Wait.until(() -> Ui.top(activity) instanceof InformationFragment && ((Fragment) Ui.top(activity)).getView() != null);
        Fragment information = Ui.top(activity);
        assertEquals("[通知公告, 政策解读, 招商公示]", tabTitles(information.getView()).toString());
        View notices = page(information, infomationTabFragment.class).getView();
        RecyclerView rows = notices.findViewById(R.id.rv_infmation);
        Ui.rows(rows, 10);
        Ui.failNext(ARTICLES);
        Ui.pull(notices.findViewById(R.id.refreshLayout), false);
        Wait.settle(300);
        Ui.pull(notices.findViewById(R.id.refreshLayout), false);
        Ui.rows(rows, 11);
        // A refused refresh leaves the 11 rows in place.
        Ui.failNext(ARTICLES, REFUSED);
        Ui.pull(notices.findViewById(R.id.refreshLayout), true);
        Wait.settle(300);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void downloadAsksForStorageThenSavesAndOpensTheFile() throws Exception {
        View screen = openNav(5, DownloadFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rv_download);
        Ui.rows(list, 4);
        Ui.row(list, 0).findViewById(R.id.iv_download).performClick();
        // Without the storage permission, the first tap only starts the permission request screen.
        assertEquals(PermissionActivity.class.getName(), Ui.started(activity).getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.row(list, 0).findViewById(R.id.iv_download).performClick();
        // The file is saved to external storage under the article's file name and must match the
        // served bytes.
        File file = new File(Environment.getExternalStorageDirectory(), "曲靖市投资指南.pdf");
        // Starting the view intent marks the end of the download, so it is polled before the bytes
        // are compared.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/attach/guide.pdf")), Files.readAllBytes(file.toPath()));
        Intent open = Ui.started(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // A file already there is opened without downloading it again.
        Ui.row(list, 0).findViewById(R.id.iv_download).performClick();
        // The repeat tap toasts at once and starts another view intent.
        assertEquals("您已经下载过该文件了", Ui.toast());
        assertEquals(Intent.ACTION_VIEW, Ui.started(activity).getAction());
    }

    @Test
    public void countyAndStreetChooseTheArticlesWithPaging() {
        View screen = openNav(6, DistrictCountyFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rv_districtCounty);
        // The first county is chosen on load, and its list pages from 10 to 13 rows.
        Wait.until(() -> "麒麟区".contentEquals(((TextView) screen.findViewById(R.id.tv_country_name)).getText()));
        Ui.rows(list, 10);
        Ui.pull(screen.findViewById(R.id.refreshLayout), false);
        Ui.rows(list, 13);

        Ui.pause();
        screen.findViewById(R.id.ll_country).performClick();
        // The county list opens as a popup, found as the application's latest popup window.
        PopupWindow counties = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking the second county retitles the screen and reloads 4 rows.
        Ui.row(counties.getContentView().findViewById(R.id.rv_country), 1).performClick();
        assertEquals("宣威市", ((TextView) screen.findViewById(R.id.tv_country_name)).getText().toString());
        Ui.rows(list, 4);

        Ui.pause();
        screen.findViewById(R.id.ll_street).performClick();
        PopupWindow streets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The street list loads from the server, so its 2 rows are polled before the first is
        // picked, which leaves 1 article row.
        Wait.until(() -> ((RecyclerView) streets.getContentView().findViewById(R.id.rv_street)).getAdapter().getItemCount() == 2);
        Ui.row(streets.getContentView().findViewById(R.id.rv_street), 0).performClick();
        assertEquals("宛水街道", ((TextView) screen.findViewById(R.id.tv_street_name)).getText().toString());
        Ui.rows(list, 1);
    }

    @Test
    public void aFailedListCallShowsTheServersMessage() {
        synchronized (StubServer.state()) {
            // Dropping the classes under parent 13 leaves the screen with no class id, so the
            // server's error message must appear as a toast.
            StubServer.state().classes.removeIf(c -> c.parentId == 13);
        }
        View screen = openNav(6, DistrictCountyFragment.class).getView();
        Ui.pull(screen.findViewById(R.id.refreshLayout), true);
        Wait.until(() -> "newsClassId不能为空".equals(Ui.toast()));
    }

    @Test
    public void contactUsShowsTheCardsAndTheirPhoneOpensTheDialer() {
        View screen = openNav(7, AboutUsFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rv_about_us);
        Ui.rows(list, 2);
        View card = Ui.row(list, 0);
        assertEquals("曲靖市招商局", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // The phone field starts ACTION_DIAL with a tel: Uri of the card's number, which does not
        // place the call.
        card.findViewById(R.id.tv_tel).performClick();
        Intent dial = Ui.started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0874-3123456", dial.getDataString());
    }

    @Test
    public void userCenterCellOpensTheMeTabAndSearchOpensProjectQuery() {
        activity = Ui.launch();
        RecyclerView index = activity.findViewById(R.id.rv_index);
        // Row 8 is the 个人中心 cell; with no login, tapping it starts the login screen.
        Ui.row(index, 8).performClick();
        // Nobody is logged in: the me tab asks for the login screen.
        assertEquals(LoginActivity.class.getName(), Ui.started(activity).getComponent().getClassName());

        Ui.loginAs("admin");
        Ui.row(index, 8).performClick();
        Wait.settle(100);
        MainFragment main = Ui.top(activity);
        // After login the same cell shows only UserFragment: every other child tab of MainFragment
        // is hidden.
        for (Fragment tab : main.getChildFragmentManager().getFragments()) {
            assertEquals(!(tab instanceof UserFragment), tab.isHidden());
        }

        activity.findViewById(R.id.iv_seach).performClick();
        // Earlier started Intents are drained until the ProjectQueryActivity one is next.
        while (shadowOf(activity).peekNextStartedActivity() != null
                && !ProjectQueryActivity.class.getName().equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ProjectQueryActivity.class.getName(), Ui.started(activity).getComponent().getClassName());
    }

    @Test
    public void articleDetailsShowsThePageAtItsUrl() {
        String url = Constants.SERVER_URL + "/index/article/detail?id=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class).putExtra("url", url);
        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        // The url extra is loaded as is into wv_details, and iv_back finishes the screen.
        assertEquals(url, shadowOf((WebView) details.findViewById(R.id.wv_details)).getLastLoadedUrl());
        assertFalse(details.isFinishing());
        details.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing());
    }
}
