/*
 * Carries one DataBean describing a single profile in full: ids and counters, many string
 * attributes, picture fields, several string lists and a group of f_ prefixed strings. Every field
 * is read through a getter, and none has a setter or constructor, so values stay as assigned when
 * the bean is populated and otherwise default to null or 0. Lists come back by reference, so a
 * change made by one caller is seen by every other holder of the same bean.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;
import java.util.List;

public class PersonalBean extends BaseBean {

    /**
     * Null until assigned, so a chained call such as getData().getAge() throws
     * NullPointerException while this is null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gender;
        private String username;
        /**
         * id, fans, in_follow and age are ints that read 0 when unassigned, while birthday and
         * most attributes below are strings kept exactly as given, with no parsing or validation
         * here.
         */
        private int id;
        private int fans;
        private int in_follow;
        private int age;
        private String birthday;
        private String nickname;
        private String blood;
        private String car;
        private String children;
        private String company;
        private String earns;
        private String education;
        private String habitation;
        private String head;
        private String height;
        private String housing;
        private String industry;
        private String listen;
        private String marital;
        private String nation;
        private String nativeX;
        private String position;
        private String school;
        private String weight;
        private String registered;
        private String pic_one;
        private String pic_two;
        private String pic_three;
        /**
         * certification is a String here but an int in MainRecommendBean.DataBean, so values from
         * the two beans need conversion before they can be compared.
         */
        private String certification;
        private String constellation;
        /**
         * proper_no, proper_like and proper_bad are three independent ints; nothing here links
         * them, checks any total or keeps them non-negative.
         */
        private int proper_no;
        private int proper_like;
        private int proper_bad;
        /**
         * album, label, data, effect and friends_arr are List<String> fields that stay null, not
         * empty, when unassigned, so callers must null-check before iterating or calling size.
         */
        private List<String> album;
        private List<String> label;
        /**
         * friends is a plain String while friends_arr is a separate list; nothing here keeps the
         * two in step.
         */
        private String friends;
        private int member;
        /**
         * This inner data list is distinct from the outer PersonalBean.data field: getData on
         * DataBean returns this list, getData on PersonalBean returns the DataBean.
         */
        private List<String> data;
        private List<String> effect;
        /**
         * subject and answer are ints that read 0 when unassigned.
         */
        private int subject;
        private int answer;
        private String evaluate;
        private String matching;
        /**
         * men with men_head and women with women_head form two pairs of independent strings;
         * nothing checks that a name has a matching head value.
         */
        private String men;
        private String men_head;
        private String women;
        private String women_head;
        private String jieguo;
        private String zhishu;
        private String xiangyue;
        private String tcdj;
        private String lianai;
        private String zhuyi;
        private String animals;
        /**
         * Every f_ field is a string, including f_age and f_height, whereas age on this class is
         * an int, so comparing them needs parsing first.
         */
        private String f_age;
        private String f_education;
        private String f_habitation;
        private String f_height;
        private String f_income;
        private String f_weight;
        private String f_registered;
        private List<String> friends_arr;
        /**
         * memberData is a String while member is an int; they are separate fields and nothing here
         * derives one from the other.
         */
        private String memberData;
        private String membertxte;
        /**
         * count and follow are ints separate from fans and in_follow above; each getter returns
         * only its own field.
         */
        private int count;
        private int follow;
        /**
         * balance and bean are strings, so any amount they hold must be parsed before arithmetic,
         * e.g. with new BigDecimal, which throws NumberFormatException on non-numeric text.
         */
        private String balance;
        private String bean;

        public String getGender() {
            return gender;
        }

        public String getUsername() {
            return username;
        }

        public int getId() {
            return id;
        }

        public int getFans() {
            return fans;
        }

        public int getIn_follow() {
            return in_follow;
        }

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBlood() {
            return blood;
        }

        public String getCar() {
            return car;
        }

        public String getChildren() {
            return children;
        }

        public String getCompany() {
            return company;
        }

        public String getEarns() {
            return earns;
        }

        public String getEducation() {
            return education;
        }

        public String getHabitation() {
            return habitation;
        }

        public String getHead() {
            return head;
        }

        public String getHeight() {
            return height;
        }

        public String getHousing() {
            return housing;
        }

        public String getIndustry() {
            return industry;
        }

        public String getListen() {
            return listen;
        }

        public String getMarital() {
            return marital;
        }

        public String getNation() {
            return nation;
        }

        public String getNativeX() {
            return nativeX;
        }

        public String getPosition() {
            return position;
        }

        public String getSchool() {
            return school;
        }

        public String getWeight() {
            return weight;
        }

        public String getRegistered() {
            return registered;
        }

        public String getPic_one() {
            return pic_one;
        }

        public String getPic_two() {
            return pic_two;
        }

        public String getPic_three() {
            return pic_three;
        }

        public String getCertification() {
            return certification;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getProper_no() {
            return proper_no;
        }

        public int getProper_like() {
            return proper_like;
        }

        public int getProper_bad() {
            return proper_bad;
        }

        public List<String> getAlbum() {
            return album;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getFriends() {
            return friends;
        }

        public int getMember() {
            return member;
        }

        public List<String> getData() {
            return data;
        }

        public List<String> getEffect() {
            return effect;
        }

        public int getSubject() {
            return subject;
        }

        public int getAnswer() {
            return answer;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getMatching() {
            return matching;
        }

        public String getMen() {
            return men;
        }

        public String getMen_head() {
            return men_head;
        }

        public String getWomen() {
            return women;
        }

        public String getWomen_head() {
            return women_head;
        }

        public String getJieguo() {
            return jieguo;
        }

        public String getZhishu() {
            return zhishu;
        }

        public String getXiangyue() {
            return xiangyue;
        }

        public String getTcdj() {
            return tcdj;
        }

        public String getLianai() {
            return lianai;
        }

        public String getZhuyi() {
            return zhuyi;
        }

        public String getAnimals() {
            return animals;
        }

        public String getF_age() {
            return f_age;
        }

        public String getF_education() {
            return f_education;
        }

        public String getF_habitation() {
            return f_habitation;
        }

        public String getF_height() {
            return f_height;
        }

        public String getF_income() {
            return f_income;
        }

        public String getF_weight() {
            return f_weight;
        }

        public String getF_registered() {
            return f_registered;
        }

        public List<String> getFriends_arr() {
            return friends_arr;
        }

        public String getMemberData() {
            return memberData;
        }

        public String getMembertxte() {
            return membertxte;
        }

        public int getCount() {
            return count;
        }

        public int getFollow() {
            return follow;
        }

        public String getBalance() {
            return balance;
        }

        public String getBean() {
            return bean;
        }
    }
}
