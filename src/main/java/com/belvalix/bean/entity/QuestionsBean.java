/*
 * Carries one DataBean with a subject string, id, total and today ints, and a list of AnswerBean
 * entries, each pairing an int id with an answer string.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class QuestionsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The field answer here is a list, while AnswerBean.answer is a single String; getAnswer
         * on each class returns its own type.
         */
        private List<AnswerBean> answer;
        private String subject;
        private int id;
        private int total;
        private int today;

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public String getSubject() {
            return subject;
        }

        public int getId() {
            return id;
        }

        public int getTotal() {
            return total;
        }

        public int getToday() {
            return today;
        }

        public static class AnswerBean {

            private int id;
            private String answer;

            public int getId() {
                return id;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
