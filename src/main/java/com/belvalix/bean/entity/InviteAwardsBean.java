/*
 * Holds one DataBean with a list of myinvite entries, a single invitemy entry, int count and
 * reward fields, and a codeX string.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class InviteAwardsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MyinviteBean> myinvite;
        /**
         * count is stored, not computed from myinvite, so it may differ from that list's size;
         * count and reward both default to 0.
         */
        private int count;
        private int reward;
        private InvitemyBean invitemy;
        private String codeX;

        public List<MyinviteBean> getMyinvite() {
            return myinvite;
        }

        public int getCount() {
            return count;
        }

        public int getReward() {
            return reward;
        }

        public InvitemyBean getInvitemy() {
            return invitemy;
        }

        public String getCodeX() {
            return codeX;
        }

        public static class MyinviteBean {

            private String head;

            public String getHead() {
                return head;
            }
        }

        /**
         * Has the same single head field as MyinviteBean but is a distinct type, and invitemy may
         * be null when absent.
         */
        public static class InvitemyBean {

            private String head;

            public String getHead() {
                return head;
            }
        }
    }
}
