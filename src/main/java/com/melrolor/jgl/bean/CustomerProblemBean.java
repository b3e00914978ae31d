/*
 * Nests help content two levels deep: the outer bean wraps one ProblemList, which holds three
 * separate lists of Problem entries, each a title and a content string. Any level left unset reads
 * as null, so code must check list, then the chosen group, for null before walking it.
 */
package com.melrolor.jgl.bean;

import java.util.List;

public class CustomerProblemBean {

    private ProblemList list;
    public ProblemList getList() {
        return list;
    }

    public void setList(ProblemList list) {
        this.list = list;
    }

    /**
     * The three groups are independent lists, and nothing merges them or keeps titles unique
     * across them.
     */
    public static class ProblemList {
        private List<Problem> common_problem;
        private List<Problem> certification_issues;
        private List<Problem> account_problem;

        public List<Problem> getCommon_problem() {
            return common_problem;
        }

        public void setCommon_problem(List<Problem> common_problem) {
            this.common_problem = common_problem;
        }

        public List<Problem> getCertification_issues() {
            return certification_issues;
        }

        public void setCertification_issues(List<Problem> certification_issues) {
            this.certification_issues = certification_issues;
        }

        public List<Problem> getAccount_problem() {
            return account_problem;
        }

        public void setAccount_problem(List<Problem> account_problem) {
            this.account_problem = account_problem;
        }

        /**
         * Nested static class, so a Problem can be built on its own without any ProblemList.
         */
        public static class Problem{
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
