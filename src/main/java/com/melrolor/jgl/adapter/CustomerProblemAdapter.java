/*
 * Lists help questions, with the title numbered by row position and the answer content shown below
 * it.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.BaseRecyclerAdapter;
import cn.melrolor.iglhx.BaseViewHolder;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CustomerProblemBean;

public class CustomerProblemAdapter extends BaseRecyclerAdapter<CustomerProblemBean.ProblemList.Problem, BaseViewHolder> {

    public CustomerProblemAdapter() {
        super(R.layout.item_customer_problem);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerProblemBean.ProblemList.Problem item) {
        bindProblem(helper, item);
    }

    protected void bindProblem(BaseViewHolder helper, CustomerProblemBean.ProblemList.Problem item) {
        // getLayoutPosition() starts at 0, so the first row shows "1.title".
        helper.setText(R.id.tv_problem_title, (helper.getLayoutPosition() + 1) + "." + item.getTitle());
        helper.setText(R.id.tv_problem_content, item.getContent());
    }
}
