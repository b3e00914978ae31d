/*
 * Shows another user's profile details: signature, city, hobby, profession and constellation.
 * initView inflates the layout and keeps the text views. initData then posts a profile request for
 * the uid given to setUid. On success the JSON is parsed into a BaseBean holding the user info,
 * and the views are filled in. A non-zero code shows the server's message in a toast.
 */
package com.norbevia.majiabao.nearby.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.melrolor.iglhx.GsonHelper;
import cn.melrolor.iglhx.HttpCallback;
import cn.melrolor.iglhx.HttpRequest;
import cn.melrolor.iglhx.TypeToken;

import com.common.sns.bean.BaseBean;
import com.norbevia.majiabao.common.base.BaseFragment;
import com.norbevia.majiabao.common.bean.UserInfoBean;
import com.norbevia.majiabao.nearby.R;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PersonDataFragment extends BaseFragment {
    private View view;
    private TextView tv_city, tv_sign, tv_hobby, tv_profession, tv_constellation;

    /**
     * Must be set through setUid before initData runs, because initParams reads it when the
     * request is built.
     */
    String mUid;

    @Override
    protected View initView() {
        view = View.inflate(getActivity(), R.layout.fragment_person_data, null);
        tv_city = view.findViewById(R.id.tv_city);
        tv_sign = view.findViewById(R.id.tv_sign);
        tv_hobby = view.findViewById(R.id.tv_hobby);
        tv_profession = view.findViewById(R.id.tv_profession);
        tv_constellation = view.findViewById(R.id.tv_constellation);
        return view;
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    private void getUserInfo() {
        HttpRequest.getInstance().request(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.e("nearby", "success:" + response);
                GsonHelper gsonHelper = new GsonHelper();
                Type beanType = new TypeToken<BaseBean<UserInfoBean>>() {
                }.getType();
                BaseBean<UserInfoBean> baseBean = gsonHelper.fromJson((String) response, beanType);
                // Code "0" means success. Any other code goes to the toast branch with the
                // server's message.
                if ("0".equals(baseBean.getCode())) {
                    UserInfoBean infoBean = baseBean.getData();
                    tv_sign.setText(infoBean.getText_signature());
                    tv_city.setText(infoBean.getCity());
                    // Empty fields hide their view. Nothing here makes a view visible again, so a
                    // view hidden once stays hidden even if a later response has a value.
                    if (TextUtils.isEmpty(infoBean.getHobby())) {
                        tv_hobby.setVisibility(View.GONE);
                    }
                    tv_hobby.setText(infoBean.getHobby());
                    if (TextUtils.isEmpty(infoBean.getProfession())) {
                        tv_profession.setVisibility(View.GONE);
                    }
                    tv_profession.setText(infoBean.getProfession());
                    if (TextUtils.isEmpty(infoBean.getConstellation())) {
                        tv_constellation.setVisibility(View.GONE);
                    }
                    tv_constellation.setText(infoBean.getConstellation());
                } else {
                    Toast.makeText(getActivity(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Object error) {

            }
        }, "post", initParams(), "api/User.Info/getInfo");
    }

    private HashMap<String, String> initParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("to_uid", mUid);
        return params;
    }

    public void setUid(String uid) {
        mUid = uid;
    }
}
