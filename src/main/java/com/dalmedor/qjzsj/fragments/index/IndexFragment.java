/*
 * Builds the home screen: a four-column list of banner, navigation and news rows, and the
 * navigation taps that open other screens. A pull-to-refresh, also started once on bind, requests
 * banners, then navigation entries, then news. Each step adds its array to one shared JSON object
 * before calling the next. The last step turns that object into list rows and ends the refresh; a
 * network failure at any step ends it early as failed. Tapping a navigation row either opens a
 * fragment directly or first fetches a category or attachment list and passes it along in a
 * Bundle.
 */
package com.dalmedor.qjzsj.fragments.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.users.ProjectQueryActivity;
import com.dalmedor.qjzsj.adapter.IndexAdapter;
import com.dalmedor.qjzsj.bean.ArticleAttachmentBean;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.index.BannerModel;
import com.dalmedor.qjzsj.bean.index.HotNewsModel;
import com.dalmedor.qjzsj.bean.index.InformationFragmentBean;
import com.dalmedor.qjzsj.bean.index.ItemType;
import com.dalmedor.qjzsj.bean.index.NavModel;
import com.dalmedor.qjzsj.bean.index.NewsModel;
import com.dalmedor.qjzsj.bean.index.NewsTypeModel;
import com.dalmedor.qjzsj.bean.index.ProjectFragmentBean;
import com.dalmedor.qjzsj.fragments.EnviromentFragment;
import com.dalmedor.qjzsj.fragments.InformationFragment;
import com.dalmedor.qjzsj.fragments.ProjectFragment;
import com.dalmedor.qjzsj.fragments.aboutus.AboutUsFragment;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomFragment;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomItemFragment;
import com.dalmedor.qjzsj.fragments.districtcounty.DistrictCountyFragment;
import com.dalmedor.qjzsj.fragments.download.DownloadFragment;
import com.dalmedor.qjzsj.fragments.investment.InvestmentNewsFragment;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs as an item inside a bottom-tab container: getParent() is used to push new fragments and,
 * for the user center slot, to switch tabs.
 */
public class IndexFragment extends BaseBottomItemFragment {

    private IndexAdapter mIndexAdapter;
    private RecyclerView mRvIndex;
    /**
     * Rows behind the adapter. The same list object is given to the adapter on bind and again in
     * setNewData, and the click handler reads row types from it by adapter position.
     */
    private List<MultipleItem> datas = new ArrayList<>();
    private ImageView iv_seach;//搜索
    private SmartRefreshLayout refreshLayout;
    /**
     * Milliseconds passed to finishRefresh, so the refresh header stays up for two seconds after
     * data arrives or a request fails.
     */
    private int refreshDelay = 2000;

    //定义一个新的list
    private List<ProjectFragmentBean> projecrList = new ArrayList<>();
    /**
     * These lists are fields, not locals: each is cleared and refilled on every tap of its nav
     * entry, and that same instance is put into the Bundle of the fragment being opened.
     */
    private List<InformationFragmentBean> informationFragmentBeanList = new ArrayList<>();
    private List<ArticleAttachmentBean> articleAttachmentBeanList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_index;
    }

    /**
     * Wires the views, listeners and adapter, then starts the first load. initData must come last
     * because it triggers the refresh whose listener and adapter are set up above it.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvIndex = rootView.findViewById(R.id.rv_index);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRvIndex.setLayoutManager(manager);
        // The adapter is created over the datas field while it is still empty; rows appear only
        // after convertIndexData fills it.
        mIndexAdapter = new IndexAdapter(datas);
        mRvIndex.setAdapter(mIndexAdapter);
        iv_seach = rootView.findViewById(R.id.iv_seach);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; the home content is loaded in one go with no paging.
        refreshLayout.setEnableLoadMore(false);
        // Registered before initData runs, because initData starts an automatic refresh that loads
        // data only through this listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getIndexData();

            }
        });
        // Read only for the log line below; nothing else in this class depends on the login flag.
        boolean isLogin = SharedPrefrenceUtils.getBoolean(getProxyActivity(), "isLogin", false);
        LoggerUtils.d("login", isLogin);


        // The search icon opens the project query screen with no extras.
        iv_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getProxyActivity(), ProjectQueryActivity.class);

                startActivity(intent);

            }
        });
        mIndexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes datas directly. Row 0 is the banner model after every load, so
                // the first navigation row sits at position 1.
                int itemType = datas.get(position).getItemType();
                // Only navigation rows react to taps; banner, news type, hot news and news rows
                // fall through the switch with no action.
                switch (itemType) {
                    // 导航项
                    case ItemType.INDEX_NAV_ITEM:
                        startNavgationPage(position);
                        break;

                }
            }
        });

        initData();
    }


    /**
     * Maps the adapter position, not the nav id from the server, to a destination. Because the
     * banner occupies position 0, position 1 is the first nav entry, position 2 the second, and so
     * on. Positions with no case, such as a ninth nav entry, do nothing.
     */
    private void startNavgationPage(int position) {
        switch (position) {
            case 1:
                getParent().start(new InvestmentNewsFragment());

                break;
            case 2:
                getParent().start(new EnviromentFragment());
                break;
            case 3://园区项目
                // Fetches the first page of child categories of class 10 and opens ProjectFragment
                // only once they arrive.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("newsClassId", 10);
                jsonObject.put("start", 1);
                jsonObject.put("pageSize", KeyUtil.PAGESIZE);
                //园区项目
                RequestClass.childNewsClass(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("招商项目", response);
                        JSONObject responseJson = JSON.parseObject(response);
                        String code = responseJson.getString("code");
                        String message = responseJson.getString("message");
                        // Any code other than success skips navigation and shows the server
                        // message instead.
                        if (code.equals("success")) {
                            JSONArray classListJson = responseJson.getJSONArray("resultData");

                            // Cleared before refilling so repeated taps don't pile up entries from
                            // earlier responses.
                            projecrList.clear();

                            for (int i = 0; i < classListJson.size(); i++) {
                                JSONObject classJSON = classListJson.getJSONObject(i);
                                String newsClassId = classJSON.getString("newsClassId");
                                String newsClassName = classJSON.getString("newsClassName");

                                ProjectFragmentBean projectFragmentBean = new ProjectFragmentBean();
                                projectFragmentBean.setNewsClassId(newsClassId);
                                projectFragmentBean.setNewsClassName(newsClassName);
                                projecrList.add(projectFragmentBean);
                            }

                            //传递数据
                            Bundle bundle = new Bundle();
                            // The key must match what ProjectFragment reads; the cast works
                            // because the field is an ArrayList.
                            bundle.putSerializable("porojectFragment", (Serializable) projecrList);
                            ProjectFragment projectFragment = new ProjectFragment();
                            projectFragment.setArguments(bundle);
                            getParent().start(projectFragment);
                        } else {
                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A network failure only shows a toast; no screen is opened.
                        Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            case 4://信息公开
                // Same flow as the project case, with class id 11, InformationFragmentBean rows
                // and InformationFragment as the destination.
                JSONObject obj = new JSONObject();
                obj.put("newsClassId", 11);
                obj.put("start", 1);
                obj.put("pageSize", KeyUtil.PAGESIZE);
                //信息公开
                RequestClass.childNewsClass(obj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("信息公开", response);
                        JSONObject responseJson = JSON.parseObject(response);
                        String code = responseJson.getString("code");
                        String message = responseJson.getString("message");
                        if (code.equals("success")) {
                            JSONArray classListJson = responseJson.getJSONArray("resultData");

                            informationFragmentBeanList.clear();

                            for (int i = 0; i < classListJson.size(); i++) {
                                JSONObject classJSON = classListJson.getJSONObject(i);
                                String newsClassId = classJSON.getString("newsClassId");
                                String newsClassName = classJSON.getString("newsClassName");

                                InformationFragmentBean informationFragmentBean = new InformationFragmentBean();
                                informationFragmentBean.setNewsClassId(newsClassId);
                                informationFragmentBean.setNewsClassName(newsClassName);
                                informationFragmentBeanList.add(informationFragmentBean);
                            }

                            //传递数据
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("informationFragmentBeanList", (Serializable) informationFragmentBeanList);
                            InformationFragment informationFragment = new InformationFragment();
                            informationFragment.setArguments(bundle);
                            getParent().start(informationFragment);

                        } else {
                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });


                break;
            case 5:
                //资料下载
                JSONObject object = new JSONObject();
                // Uses articleList rather than childNewsClass: the response items are attachments
                // with a path and a name, not categories, and DownloadFragment receives them.
                object.put("newsClassId", 12);
                object.put("start", 1);
                object.put("pageSize", KeyUtil.PAGESIZE);
                RequestClass.articleList(object.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("资料下载", response);
                        JSONObject responseJson = JSON.parseObject(response);
                        String code = responseJson.getString("code");
                        String message = responseJson.getString("message");
                        if (code.equals("success")) {
                            JSONArray attachmentListJson = responseJson.getJSONArray("resultData");

                            articleAttachmentBeanList.clear();

                            for (int i = 0; i < attachmentListJson.size(); i++) {
                                JSONObject attachmentJSON = attachmentListJson.getJSONObject(i);
                                String articleAttachmentPath = attachmentJSON.getString("articleAttachmentPath");
                                String articleAttachmentName = attachmentJSON.getString("articleAttachmentName");
                                ArticleAttachmentBean articleAttachmentBean = new ArticleAttachmentBean();
                                articleAttachmentBean.setArticleAttachmentPath(articleAttachmentPath);
                                articleAttachmentBean.setArticleAttachmentName(articleAttachmentName);
                                articleAttachmentBeanList.add(articleAttachmentBean);


                            }
                            //传递数据
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("articleAttachmentBeanList", (Serializable) articleAttachmentBeanList);
                            DownloadFragment downloadFragment = new DownloadFragment();
                            downloadFragment.setArguments(bundle);
                            getParent().start(downloadFragment);

                        } else {
                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            case 6:
                getParent().start(new DistrictCountyFragment());
                break;
            case 7:
                getParent().start(new AboutUsFragment());
                break;
            case 8:
                LoggerUtils.d("个人中心", "个人中心");
                // Instead of pushing a screen, switches the parent bottom container to tab index
                // 2. If the parent is some other type, the tap does nothing beyond the log line.
                if (getParent() instanceof BaseBottomFragment) {
                    ((BaseBottomFragment) getParent()).setCurrentItem(2);
                }
                break;
        }
    }

    /**
     * autoRefresh shows the refresh header and fires the OnRefreshListener, which calls
     * getIndexData, so loading always goes through the refresh state.
     */
    private void initData() {
        LoggerUtils.d("首页初始化数据");
        refreshLayout.autoRefresh();
    }

    /**
     * Starts the request chain with an empty accumulator. The banner, nav and news steps each add
     * one key to it in that order, and the last step renders, so one refresh costs three round
     * trips one after another.
     */
    private void getIndexData() {
        JSONObject resultObj = new JSONObject();
        getBannerList(resultObj);
    }

    /**
     * Step one of the chain. A non-success code still continues the chain with an empty banner
     * list, while a network failure ends the refresh as failed and stops the chain.
     */
    private void getBannerList(final JSONObject resultObj) {
        RequestClass.postIndexBanner("", new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d(response);
                JSONObject bannerResObj = JSON.parseObject(response);
                String code = bannerResObj.getString("code");
                String message = bannerResObj.getString("message");
                JSONArray bannerList = new JSONArray();
                if (code.equals("success")) {
                    JSONArray bannerListObj = bannerResObj.getJSONArray("resultData");
                    int bannerCount = bannerListObj.size();
                    for (int i = 0; i < bannerCount; i++) {
                        // Each resultData element is read as a relative image path and prefixed
                        // with SERVER_URL. For example, images/a.jpg becomes SERVER_URL followed
                        // by images/a.jpg, with no separator added here. Id 0 and an empty target
                        // are filled in, so banners carry no link.
                        String bannerUrl = Constants.SERVER_URL + bannerListObj.getString(i);
                        int id = 0;
                        String targetUrl = "";
                        JSONObject bannerObj = new JSONObject();
                        bannerObj.put("imageUrl", bannerUrl);
                        bannerObj.put("id", id);
                        bannerObj.put("targetUrl", targetUrl);
                        bannerList.add(bannerObj);
                    }

                } else {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }

                // Put even when empty: convertIndexData calls size() on this array, so the key has
                // to exist.
                resultObj.put("bannerList", bannerList);
                getIndexNavs(resultObj);
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                // The chain stops here: no later step runs, and the rows from the previous
                // successful load stay on screen.
                refreshLayout.finishRefresh(refreshDelay, false);
            }

        });
    }

    /**
     * Step two: maps each server category to a nav entry with its id, icon path and name. A fixed
     * user center entry is then added after the server entries, but only on success. On a
     * non-success code navList stays empty and the chain still moves on to news.
     */
    private void getIndexNavs(final JSONObject resultObj) {
        RequestClass.postIndexNavs("{}", new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json(response);
                JSONObject navsResObj = JSON.parseObject(response);
                String code = navsResObj.getString("code");
                String message = navsResObj.getString("message");

                JSONArray navList = new JSONArray();

                if (code.equals("success")) {
                    JSONArray navsJson = navsResObj.getJSONArray("resultData");
                    int navCount = navsJson.size();
                    for (int i = 0; i < navCount; i++) {
                        JSONObject navJson = navsJson.getJSONObject(i);
                        int id = navJson.getIntValue("newsClassId");
                        String iconUrl = navJson.getString("newsClassPic");
                        String name = navJson.getString("newsClassName");
                        String targetUrl = "";
                        JSONObject navObj = new JSONObject();
                        navObj.put("id", id);
                        navObj.put("iconUrl", iconUrl);
                        navObj.put("name", name);
                        navObj.put("targetUrl", targetUrl);
                        navList.add(navObj);
                    }

                    // Appended last, so its position depends on how many entries the server
                    // returned. With seven server entries it lands at adapter position 8, the case
                    // that switches to the user center tab.
                    JSONObject navObj = new JSONObject();
                    navObj.put("id", 7);
                    navObj.put("iconUrl", "");
                    navObj.put("name", "个人中心");
                    navObj.put("targetUrl", "");
                    navList.add(navObj);

                } else {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }

                // Put even when empty, for the same reason as bannerList.
                resultObj.put("navList", navList);
                getIndexNews(resultObj);
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }

    /**
     * Step three. resultData is a single object, wrapped into a one-element array so
     * convertIndexData can loop over news groups. That object is read later for its newsType and
     * newsList keys.
     */
    private void getIndexNews(final JSONObject resultObj) {
        RequestClass.investmentDynamics("", new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json(response);
                JSONObject newsResObj = JSON.parseObject(response);
                String code = newsResObj.getString("code");
                String message = newsResObj.getString("message");
                JSONArray newsList = new JSONArray();
                if (code.equals("success")) {
                    JSONObject resObj = newsResObj.getJSONObject("resultData");
                    newsList.add(resObj);
                } else {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }

                resultObj.put("newsList", newsList);
                LoggerUtils.json(resultObj.toJSONString());

                // Rendering happens only here, so the refresh ends as successful only after all
                // three requests have returned.
                convertIndexData(resultObj);
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                // As in the earlier steps, a failure here leaves the previous rows in place and
                // marks the refresh as failed.
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }


    /**
     * Rebuilds datas from scratch in display order. It adds one banner row holding every banner
     * and one row per nav entry. Then, for each news group, it adds a type header, a hot news row
     * from the group's first item and a plain news row for each remaining item. Groups with no
     * news add nothing, not even a header. Example: one group of three items yields a header, one
     * hot row and two news rows.
     */
    private void convertIndexData(JSONObject resultObj) {
        LoggerUtils.json(resultObj.toJSONString());
        JSONObject resultJson = resultObj;

        // Cleared first, so a refresh replaces rows rather than adding to them.
        datas.clear();
        int i;
        JSONArray bannerListJson = resultJson.getJSONArray("bannerList");
        int bannerCount = bannerListJson.size();
        List<BannerModel.Banner> bannerList = new ArrayList<>();
        for (i = 0; i < bannerCount; i++) {
            BannerModel.Banner banner = new BannerModel.Banner();
            JSONObject bannerJson = bannerListJson.getJSONObject(i);
            int id = bannerJson.getIntValue("id");
            String imageUrl = bannerJson.getString("imageUrl");
            String targetUrl = bannerJson.getString("targetUrl");

            banner.setId(id);
            banner.setImageUrl(imageUrl);
            banner.setTargetUrl(targetUrl);

            bannerList.add(banner);
        }
        BannerModel bannerModel = new BannerModel();
        bannerModel.setBannerList(bannerList);
        // The banner row is added even when its list is empty, which keeps it at position 0 for
        // the click handler's position mapping.
        datas.add(bannerModel);


        JSONArray navListJson = resultJson.getJSONArray("navList");
        int navCount = navListJson.size();
        for (i = 0; i < navCount; i++) {
            JSONObject navJson = navListJson.getJSONObject(i);
            NavModel navModel = new NavModel();
            int id = navJson.getIntValue("id");
            String name = navJson.getString("name");

            // The server icon path gets the server prefix. The appended user center entry has an
            // empty path, so its iconUrl is the prefix alone.
            String iconUrl = Constants.SERVER_URL + navJson.getString("iconUrl");
            String targetUrl = navJson.getString("targetUrl");
            // A bundled icon is also picked by list index, so icons follow order rather than id.
            int iconResId = getNavIconRes(i);
            navModel.setId(id);
            navModel.setName(name);
            navModel.setIconResId(iconResId);
            navModel.setTargetUrl(targetUrl);
            navModel.setIconUrl(iconUrl);
            datas.add(navModel);
        }


        JSONArray newsResList = resultJson.getJSONArray("newsList");
        int newsResCount = newsResList.size();
        for (i = 0; i < newsResCount; i++) {
            JSONObject newsObj = newsResList.getJSONObject(i);
            String newsType = newsObj.getString("newsType");
            JSONArray newsList = newsObj.getJSONArray("newsList");

            int newsCount = newsList.size();
            if (newsCount > 0) {
                NewsTypeModel newsTypeModel = new NewsTypeModel();
                newsTypeModel.setNewsType(newsType);
                datas.add(newsTypeModel);

                // The first item of the group becomes the highlighted hot news row.
                JSONObject hotNewsJson = newsList.getJSONObject(0);
                int id = hotNewsJson.getIntValue("id");
                String imageUrl = hotNewsJson.getString("imageUrl");
                String title = hotNewsJson.getString("title");
                String targetUrl = hotNewsJson.getString("targetUrl");

                HotNewsModel hotNewsModel = new HotNewsModel();
                hotNewsModel.setId(id);
                hotNewsModel.setImageUrl(imageUrl);
                hotNewsModel.setTitle(title);
                hotNewsModel.setTargetUrl(targetUrl);
                datas.add(hotNewsModel);

                int j;
                // Starts at 1 because item 0 was already used as the hot news row.
                for (j = 1; j < newsCount; j++) {
                    JSONObject normalNewsObj = newsList.getJSONObject(j);
                    NewsModel newsModel = new NewsModel();


                    id = normalNewsObj.getIntValue("id");
                    imageUrl = normalNewsObj.getString("imageUrl");
                    title = normalNewsObj.getString("title");
                    targetUrl = normalNewsObj.getString("targetUrl");
                    newsModel.setId(id);
                    newsModel.setImageUrl(imageUrl);
                    newsModel.setTitle(title);
                    newsModel.setTargetUrl(targetUrl);

                    datas.add(newsModel);
                }

            }
        }

        // Hands the rebuilt list to the adapter, then ends the refresh as successful after
        // refreshDelay.
        mIndexAdapter.setNewData(datas);
        refreshLayout.finishRefresh(refreshDelay, true);
    }

    /**
     * Picks the bundled icon for a nav row by its index modulo 8. The order matches the
     * destinations in startNavgationPage shifted by one, since index 0 is adapter position 1.
     * Example: index 9 gives 9 % 8 = 1, the environment icon, and index 7 gets the user center
     * icon.
     */
    private int getNavIconRes(int i) {
        int resId;
        int pos = i % 8;
        switch (pos) {
            case 0:
                resId = R.mipmap.ic_investment_dynamics;
                break;
            case 1:
                resId = R.mipmap.ic_investment_enviroment;
                break;
            case 2:
                resId = R.mipmap.ic_investment_project;
                break;
            case 3:
                resId = R.mipmap.ic_information;
                break;
            case 4:
                resId = R.mipmap.ic_file_download;
                break;
            case 5:
                resId = R.mipmap.ic_map;
                break;
            case 6:
                resId = R.mipmap.ic_contact_us;
                break;
            case 7:
                resId = R.mipmap.ic_user_center;
                break;
            default:
                resId = R.mipmap.ic_launcher;
                break;
        }
        return resId;
    }

    /**
     * Override from the base class; reloads by starting another automatic refresh, the same path
     * as the first load in onBindView.
     */
    @Override
    public void initDatas() {
        initData();
    }
}
