/*
 * Lists one user's moments and handles taps on them. initView builds the bottom dialog and finds
 * the list and empty-state image. initData sets up a MomentsNearbyAdapter and its click listeners.
 * onResume fetches the list again each time the screen returns. A row tap opens the moment detail
 * screen. Child taps toggle the like through a request, open the report dialog, or open the
 * comment popup. The comment tap records mCommentPosition, so the CommentBean delivered later
 * through EventBus is added to that row and its comment count goes up by one. Like responses write
 * the server's love count back through the adapter.
 */
package com.norbevia.majiabao.nearby.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.PrefsHelper;
import cn.melrolor.iglhx.TypeToken;

import com.lxj.xpopup.XPopup;
import com.norbevia.majiabao.common.activity.VestComplainActivity;
import com.norbevia.majiabao.common.base.BaseFragment;
import com.norbevia.majiabao.common.bean.CountBean;
import com.norbevia.majiabao.common.bean.MomentsListBean;
import com.norbevia.majiabao.common.view.CustomEditTextBottomPopup;
import com.norbevia.majiabao.common.view.VestBaseDialog;
import com.norbevia.majiabao.nearby.R;
import com.norbevia.majiabao.nearby.adapter.MomentsNearbyAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonMomentFragment extends BaseFragment {
    private View view;
    private RecyclerView rcy_list;
    private MomentsNearbyAdapter momentsAdapter;
    private ImageView imgV_empty;

    String mUid;
    /**
     * Set only when the comment popup opens. setUpdateItem reads it, so the incoming comment goes
     * to the row that opened the popup.
     */
    private int mCommentPosition;
    private VestBaseDialog dialog;

    @Override
    protected View initView() {
        dialog = new VestBaseDialog(getActivity());
        view = View.inflate(getActivity(), R.layout.fragment_list, null);
        rcy_list = view.findViewById(R.id.rcy_list);
        imgV_empty = view.findViewById(R.id.imgV_empty);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getOtherListMoments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        imgV_empty.setImageResource(R.mipmap.icon_nearby_moment_empty);
        //        初始化动态
        momentsAdapter = new MomentsNearbyAdapter();
        momentsAdapter.setNewData(null);
        momentsAdapter.bindToRecyclerView(rcy_list);
        rcy_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcy_list.setAdapter(momentsAdapter);
        momentsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                MomentsListBean.ListBean listBean = (MomentsListBean.ListBean) adapter.getData().get(position);

                // The detail activity is named by a class name string, so this module needs no
                // compile-time reference to that class.
                ComponentName componentName = new ComponentName(getActivity(), "com.norbevia.majiabao.moment.activity.VestMomentsInfoActivity");
                Intent componentIntent = new Intent();
                componentIntent.setComponent(componentName);
                componentIntent.putExtra("momentData", listBean);
                startActivity(componentIntent);
            }
        });
        momentsAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                final MomentsListBean.ListBean listBean = (MomentsListBean.ListBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.tv_love) {
//                        这里是喜欢
                    if (listBean.getIs_love().equals("0")) {
                        setLoveChange(listBean.getId(), position);
                    } else {
                        setUnLoveChange(listBean.getId(), position);
                    }
                } else if (id == R.id.img_report) {
//                    这里是举报
                    if (!TextUtils.equals(PrefsHelper.getInstance().getString("user_uid", ""), listBean.getUid())) {
                        dialog.showBottomDialog(1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), VestComplainActivity.class);
                                intent.putExtra("toUid", listBean.getUid());
                                startActivity(intent);
                                dialog.dismissDialog();
                            }
                        });
                    }
                } else if (id == R.id.tv_comments) {
//                    这里是评论
                    new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomEditTextBottomPopup(getActivity(), listBean))
                            .show();
                    mCommentPosition = position;
                }

            }
        });
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    /**
     * Posts the target uid with "_rows" set to 20, so at most one page of 20 moments is asked for.
     * No later page is requested.
     */
    public void getOtherListMoments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("to_uid", mUid);
        params.put("_rows", "20");

        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.e("nearby", "moments_result:" + response);
                GsonHelper gsonHelper = new GsonHelper();
                Type beanType = new TypeToken<com.common.sns.bean.BaseBean<MomentsListBean>>() {
                }.getType();
                com.common.sns.bean.BaseBean<MomentsListBean> baseBean = gsonHelper.fromJson((String) response, beanType);
                if (baseBean.getCode().equals("0")) {
                    List<MomentsListBean.ListBean> data = baseBean.getData().getList();
                    // Replaces the whole list. An empty or null list shows the empty-state image
                    // instead.
                    momentsAdapter.setNewData(data);
                    if (data != null && data.size() > 0) {
                        imgV_empty.setVisibility(View.GONE);
                    } else {
                        imgV_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(Object error) {

            }
        }, "post", params, "api/Third.Moments/listMoments");
    }

    /**
     * EventBus delivers this on the main thread, so the adapter calls that touch views are made on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpdateItem(MomentsListBean.ListBean.CommentBean comBean) {
        Log.e("nearby", "111111");
        if (comBean != null) {
            Log.e("nearby", "222222");
            // Appends the comment, then raises the row's count by one and rebinds it. Both use
            // mCommentPosition, the row whose comment popup was opened last.
            momentsAdapter.setUpdateItemComment(mCommentPosition, comBean);
            momentsAdapter.setUpdateItemCommentNum(momentsAdapter, mCommentPosition);
        }
    }

    /**
     * Sends a cancel-like request. On code "0" it sets is_love to "0" and applies the love count
     * from the server. The position is the one captured at tap time.
     */
    private void setUnLoveChange(String momentsId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("moments_id", momentsId);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                GsonHelper gsonHelper = new GsonHelper();
                Type beanType = new TypeToken<com.norbevia.majiabao.common.base.BaseBean<CountBean>>() {
                }.getType();
                com.norbevia.majiabao.common.base.BaseBean<CountBean> baseBean = gsonHelper.fromJson((String) response, beanType);
                if (baseBean.getCode().equals("0")) {
                    momentsAdapter.setIsLoveChange(momentsAdapter, position, "0", baseBean.getData().getLove_count());
                }
            }

            @Override
            public void onFail(Object error) {

            }
        }, "post", params, "api/Third.Moments/cancellove");
    }

    /**
     * Sends a like request. On code "0" it sets is_love to "1" and applies the server's updated
     * love count to the row tapped.
     */
    private void setLoveChange(String momentsId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("moments_id", momentsId);
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                GsonHelper gsonHelper = new GsonHelper();
                Type beanType = new TypeToken<com.norbevia.majiabao.common.base.BaseBean<CountBean>>() {
                }.getType();
                com.norbevia.majiabao.common.base.BaseBean<CountBean> baseBean = gsonHelper.fromJson((String) response, beanType);
                if (baseBean.getCode().equals("0")) {
                    momentsAdapter.setIsLoveChange(momentsAdapter, position, "1", baseBean.getData().getLove_count());
                }
            }

            @Override
            public void onFail(Object error) {

            }
        }, "post", params, "api/Third.Moments/love");
    }
}
