/*
 * Lists help questions, with the title numbered by row position and the answer content shown below
 * it.
 */
package com.melrolor.jgl.adapter;

import cn.melrolor.iglhx.bz;
import cn.melrolor.iglhx.cb;

import com.melrolor.jgl.R;
import com.melrolor.jgl.bean.CustomerProblemBean;

public class CustomerProblemAdapter extends bz<CustomerProblemBean.ProblemList.Problem, cb> {

    public CustomerProblemAdapter() {
        super(R.layout.item_customer_problem);
    }

    @Override
    protected void convert(cb helper, CustomerProblemBean.ProblemList.Problem item) {
        bindProblem(helper, item);
    }

    protected void bindProblem(cb helper, CustomerProblemBean.ProblemList.Problem item) {
        // getLayoutPosition() starts at 0, so the first row shows "1.title".
        helper.O000000o(R.id.tv_problem_title, (helper.getLayoutPosition() + 1) + "." + item.getTitle());
        helper.O000000o(R.id.tv_problem_content, item.getContent());
    }
}
