/*
 * Shows free-experience rules as title and content pairs in item_free_experience_coupon_rule.
 * convert casts each item to FreeExperienceRuleBean, and bindRule copies both strings into their
 * text views.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.FreeExperienceRuleBean;

public class FreeExperienceRuleAdapter extends BaseRecyclerAdapter {

    public FreeExperienceRuleAdapter() {
        super(R.layout.item_free_experience_coupon_rule);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items of any other type throw ClassCastException here.
        bindRule(baseViewHolder, (FreeExperienceRuleBean) o);
    }

    protected void bindRule(BaseViewHolder holder, FreeExperienceRuleBean rule){
        holder.setText(R.id.tv_rule_title,rule.getTitle());
        holder.setText(R.id.tv_rule_content,rule.getContent());
    }
}
