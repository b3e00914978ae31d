/*
 * Screen showing the moments feed, a horizontal strip of recommended users and two category tabs.
 * initView inflates and finds the views, then initData sets up listeners and adapters; onResume
 * reloads both lists every time the screen shows. The feed pages with a cursor: _request_id starts
 * at "0" and is replaced by the last item's id after each page, while isRefresh and refreshType
 * record whether a reply replaces or appends rows and which refresh-layout call closes it. Love
 * and unlove, delete and report act per row by adapter position. EventBus, registered in onCreate
 * and unregistered in onDestroy, triggers reloads and comment updates.
 */
package com.norbevia.majiabao.moment.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.TypeToken;

import com.norbevia.majiabao.common.activity.VestComplainActivity;
import com.norbevia.majiabao.common.base.BaseBean;
import com.norbevia.majiabao.common.base.BaseFragment;
import com.norbevia.majiabao.common.base.BaseListBean;
import com.norbevia.majiabao.common.bean.CountBean;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.common.view.VestBaseDialog;
import com.norbevia.majiabao.moment.R;
import com.norbevia.majiabao.moment.activity.VestEditActivity;
import com.norbevia.majiabao.moment.activity.VestMomentsInfoActivity;
import com.norbevia.majiabao.moment.adapter.MomentUserAdapter;
import com.norbevia.majiabao.moment.adapter.MomentsAdapter;
import com.norbevia.majiabao.moment.bean.NearbyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VestMomentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Paging cursor sent on load-more. refresh resets it to "0", and each successful page sets it
     * to that page's last item id.
     */
    private String _request_id = "0";
    private String _rows = "20";
    RecyclerView momentsRv;
    SmartRefreshLayout refreshLayout;
    private RelativeLayout rlMomentCateOne;
    private RelativeLayout rlMomentCateTwo;
    private ImageView iv_one, iv_two;
    private TextView tv_one, tv_two;
    int refreshType = 0;//0  1 下拉刷新 2上拉加载
    /**
     * Category filter sent with every feed request. The tab clicks narrow it to "1" or "2" and
     * reload, and onResume resets it to "0,1,2".
     */
    private String cate_id = "0,1,2";
    private View view;
    private RecyclerView rcy_user;
    private List<MomentsListBean.ListBean> list;
    private MomentUserAdapter momentUserAdapter;
    private MomentsAdapter momentsAdapter;
    private int mCommentPosition;
    /**
     * When true, getListMoments asks for the first page ("0") and replaces the adapter data; when
     * false it sends _request_id and appends.
     */
    private boolean isRefresh;

    private ImageView img_add;
    private VestBaseDialog dialog;

    @Override
    protected View initView() {
        view = View.inflate(getActivity(), R.layout.fragment_moment_vest, null);
        img_add = view.findViewById(R.id.img_add);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        momentsRv = view.findViewById(R.id.moments_rv);
        rlMomentCateOne = view.findViewById(R.id.rl_moment_cate_one);
        rlMomentCateTwo = view.findViewById(R.id.rl_moment_cate_two);
        iv_one = view.findViewById(R.id.imgV_tab_one);
        iv_two = view.findViewById(R.id.imgV_tab_two);
        tv_one = view.findViewById(R.id.tv_tab_one);
        tv_two = view.findViewById(R.id.tv_tab_two);
        rcy_user = view.findViewById(R.id.rcy_recommend);
        return view;
    }

    @Override
    protected void initData() {
        dialog = new VestBaseDialog(getActivity());
        img_add.setOnClickListener(this);
        rlMomentCateOne.setOnClickListener(this);
        rlMomentCateTwo.setOnClickListener(this);
        // Pull-down runs refresh and pull-up runs loadMore. Both go through getListMoments, which
        // then calls finishRefresh.
        refreshLayout.setOnRefreshListener(layout -> VestMomentFragment.this.refresh());
        refreshLayout.setOnLoadMoreListener(layout -> VestMomentFragment.this.loadMore());
        //获取推荐的数据
        momentUserAdapter = new MomentUserAdapter();
        // Both adapters start empty; rows arrive only from the requests started in onResume.
        momentUserAdapter.setNewData(null);
        momentUserAdapter.bindToRecyclerView(rcy_user);
        rcy_user.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcy_user.setAdapter(momentUserAdapter);

        momentUserAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Opens a chat screen by component name, passing the user's uid and nickname as
                // toUid and to_nickname. The imgV_chat child click below sends the same extras.
                NearbyBean bean = (NearbyBean) adapter.getData().get(position);
                ComponentName componentName = new ComponentName(getActivity(), "swb.jgm.ab.GX");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("toUid", bean.getUid());
                intent.putExtra("to_nickname", bean.getNickname());
                startActivity(intent);
            }
        });
        momentsAdapter = new MomentsAdapter();
        momentsAdapter.setNewData(null);
        momentsAdapter.bindToRecyclerView(momentsRv);
        momentsRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        momentsRv.setAdapter(momentsAdapter);
        momentsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MomentsListBean.ListBean listBean = (MomentsListBean.ListBean) adapter.getData().get(position);
            // A comment written on the detail screen comes back for this row.
            mCommentPosition = position;
            Intent intent = new Intent(getActivity(), VestMomentsInfoActivity.class);
            intent.putExtra("momentData", listBean);
            startActivity(intent);
        });
        momentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MomentsListBean.ListBean listBean = (MomentsListBean.ListBean) adapter.getData().get(position);
            int id = view.getId();
            // The row's current is_love picks the request: "0" sends love, anything else sends
            // cancellove. Each reply writes the new state back at this position.
            if (id == R.id.tv_love) {
                if ("0".equals(listBean.getIs_love())) {
                    setLoveChange(listBean.getId(), position);
                } else {
                    setUnLoveChange(listBean.getId(), position);
                }
            } else if (id == R.id.imgV_chat) {
                ComponentName componentName = new ComponentName(getActivity(), "swb.jgm.ab.GX");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("toUid", listBean.getUid());
                intent.putExtra("to_nickname", listBean.getNickname());
                startActivity(intent);
            } else if (id == R.id.img_report) {
                // Same uid test the row uses for its icon: the author sees a delete option, anyone
                // else a report option that opens the complaint screen with the author's uid.
                if (TextUtils.equals(PrefsHelper.getInstance().getString("user_uid", ""), listBean.getUid())) {
                    dialog.showBottomDialog("删除", v -> {
                        delMoments(listBean.getId());
                        dialog.dismissDialog();
                    });
                } else {
                    dialog.showBottomDialog("举报", v -> {
                        Intent intent = new Intent(getActivity(), VestComplainActivity.class);
                        intent.putExtra("toUid", listBean.getUid());
                        startActivity(intent);
                        dialog.dismissDialog();
                    });
                }
            }
        });
        isRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen resets the category to all three values and refetches page
        // one, so any tab choice is dropped here.
        isRefresh = true;
        cate_id = "0,1,2";
        getListMoments();
        getUserList();
    }

    private void loadMore() {
        // Keeps _request_id, so the next page starts after the last item already loaded.
        isRefresh = false;
        refreshType = 2;
        getListMoments();
    }

    private void refresh() {
        // Resets both the cursor and isRefresh so the reply replaces the whole list.
        refreshType = 1;
        _request_id = "0";
        isRefresh = true;
        getListMoments();
    }

    private void finishRefresh() {
        // refreshType stays at its last gesture value. Before any gesture it is 0 and neither call
        // runs; afterwards, requests started from onResume, events or love taps repeat the call of
        // the last gesture.
        if (1 == refreshType) {
            refreshLayout.finishRefresh(1000);
        } else if (2 == refreshType) {
            refreshLayout.finishLoadMore();
        }
    }

    private void delMoments(String momentsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("moments_id", momentsId);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                GsonHelper gsonHelper = new GsonHelper();
                BaseBean bean = gsonHelper.fromJson(body.toString(), BaseBean.class);
                // Code "0" means success. Page one is then refetched and replaces the list.
                if ("0".equals(bean.getCode())) {
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    isRefresh = true;
                    getListMoments();
                } else {
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Object msg) {
                Toast.makeText(getContext(), String.valueOf(msg), Toast.LENGTH_SHORT).show();
            }
        }, "post", params, "api/Third.Moments/delMoments");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_add) {
            startActivity(new Intent(getActivity(), VestEditActivity.class));
        } else if (id == R.id.rl_moment_cate_one) {
            // Tab clicks change cate_id and the tab styling, then load page one of that category.
            cate_id = "1";
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.INVISIBLE);
            tv_one.setTextColor(getResources().getColor(R.color.black));
            tv_two.setTextColor(getResources().getColor(R.color.color_6C676B));
            tv_one.setTextSize(20);
            tv_two.setTextSize(16);
            isRefresh = true;
            getListMoments();
        } else if (id == R.id.rl_moment_cate_two) {
            cate_id = "2";
            iv_two.setVisibility(View.VISIBLE);
            iv_one.setVisibility(View.INVISIBLE);
            tv_two.setTextColor(getResources().getColor(R.color.black));
            tv_one.setTextColor(getResources().getColor(R.color.color_6C676B));
            tv_two.setTextSize(20);
            tv_one.setTextSize(16);
            isRefresh = true;
            getListMoments();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRequestList(String msg) {
        // Only the exact event string reloads the feed, and it forces page one.
        if (!TextUtils.isEmpty(msg) && msg.equals("event_list_comments")) {
            isRefresh = true;
            getListMoments();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpdateItem(MomentsListBean.ListBean.CommentBean item) {
        if (item != null) {
            // Adds the comment and bumps the comment count, both at mCommentPosition.
            momentsAdapter.setUpdateItemComment(mCommentPosition, item);
            momentsAdapter.setUpdateItemCommentNum(momentsAdapter, mCommentPosition);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check prevents a second register call if onCreate runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != momentsAdapter) {
            // Runs after unregister, so no event can reach the cleared map.
            momentsAdapter.setClearMap();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void getUserList() {
        HashMap<String, String> params = new HashMap<>();
        // The recommended strip always takes a single first page of up to 100 users in cate "3".
        // It does not use the feed's cursor.
        params.put("_request_id", "0");
        params.put("_rows", "100");
        params.put("cate", "3");

        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                if (body != null) {
                    GsonHelper gsonHelper = new GsonHelper();
                    Type type = new TypeToken<BaseListBean<NearbyBean>>() {
                    }.getType();
                    BaseListBean<NearbyBean> bean = gsonHelper.fromJson((String) body, type);
                    if ("0".equals(bean.getCode())) {
                        momentUserAdapter.setNewData(bean.getData().getList());
                    } else {
                        Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(Object msg) {

            }
        }, "post", params, "api/Home.Citywide/lists");
    }

    private void getListMoments() {
        HashMap<String, String> params = new HashMap<>();
        // Example: after a page whose last item id is "57", a load-more sends "57", while a
        // refresh or resume sends "0".
        if (isRefresh) {
            params.put("_request_id", "0");
        } else {
            params.put("_request_id", _request_id);
        }
        params.put("_rows", _rows);
        params.put("cate_id", cate_id);

        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                // Runs before parsing so the refresh indicator closes even when the code is not
                // "0".
                finishRefresh();
                GsonHelper gsonHelper = new GsonHelper();
                Type type = new TypeToken<BaseBean<MomentsListBean>>() {
                }.getType();
                BaseBean<MomentsListBean> bean = gsonHelper.fromJson((String) body, type);
                if (bean.getCode().equals("0")) {
                    list = bean.getData().getList();
                    if (isRefresh) {
                        momentsAdapter.setNewData(list);
                    } else {
                        momentsAdapter.addData(list);
                    }
                    //拿到_request_id
                    if (null != list && list.size() > 0) {
                        // Only the last index assigns, so the cursor becomes the final item's id.
                        // An empty or null page leaves the previous cursor unchanged.
                        for (int i = 0; i < list.size(); i++) {
                            //最后一个item
                            if (i == list.size() - 1) {
                                _request_id = list.get(i).get_request_id();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Object msg) {
                finishRefresh();

            }
        }, "post", params, "api/Third.Moments/listMoments");
    }

    /**
     * 取消点赞
     *
     * @param moments_id
     */
    private void setUnLoveChange(String moments_id, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("moments_id", moments_id);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                // Also calls finishRefresh, using the last gesture's refreshType like the feed
                // requests do.
                finishRefresh();
                GsonHelper gsonHelper = new GsonHelper();
                Type type = new TypeToken<BaseBean<CountBean>>() {
                }.getType();
                BaseBean<CountBean> bean = gsonHelper.fromJson((String) body, type);
                if (bean.getCode().equals("0")) {
                    // Writes "0" and the server's love_count at the position captured when the row
                    // was tapped.
                    momentsAdapter.setIsLoveChange(momentsAdapter, position, "0", bean.getData().getLove_count());
                }
            }

            @Override
            public void onFail(Object msg) {
                finishRefresh();
            }
        }, "post", params, "api/Third.Moments/cancellove");
    }

    /**
     * 点赞
     *
     * @param moments_id
     */
    private void setLoveChange(String moments_id, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("moments_id", moments_id);

        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                finishRefresh();
                GsonHelper gsonHelper = new GsonHelper();
                Type type = new TypeToken<BaseBean<CountBean>>() {
                }.getType();
                BaseBean<CountBean> bean = gsonHelper.fromJson((String) body, type);
                if (bean.getCode().equals("0")) {
                    // Mirrors the unlove reply: writes "1" and the returned count at the tapped
                    // position.
                    momentsAdapter.setIsLoveChange(momentsAdapter, position, "1", bean.getData().getLove_count());

                }
            }

            @Override
            public void onFail(Object msg) {
                finishRefresh();

            }
        }, "post", params, "api/Third.Moments/love");
    }


}
