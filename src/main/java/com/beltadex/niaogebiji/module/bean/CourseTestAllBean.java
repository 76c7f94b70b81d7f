/*
 * Holds one row for a list adapter built on the BaseRecyclerViewAdapterHelper multi-item API. The
 * adapter reads getItemType to pick a layout, and the bound view then reads one of the four
 * wrapper objects. Each nested wrapper extends BaseModel and holds a single list of
 * CourseMultiBean or SchoolBean element types. Nothing here checks which wrapper is set for a
 * given itemType. The code that builds a row must set itemType and fill the wrapper its layout
 * reads; wrappers left unset stay null.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CourseTestAllBean extends BaseModel implements MultiItemEntity {
    /**
     * Defaults to 0, so a row built without setItemType reports view type 0 to the adapter.
     */
    public int itemType;
    public TestNameBean1 mTestNameBean1;
    public TestDownBean1 mTestDownBean1;
    public TestBean1 mTestBean1;
    public TestBeanBig mTestBeanBig;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Each wrapper's getter returns its list reference as stored, null included, so callers check
     * before iterating.
     */
    public static class TestNameBean1 extends BaseModel {
        public List<CourseMultiBean.Wiki_list> wiki_list;

        public List<CourseMultiBean.Wiki_list> getWiki_list() {
            return wiki_list;
        }

        public void setWiki_list(List<CourseMultiBean.Wiki_list> wiki_list) {
            this.wiki_list = wiki_list;
        }
    }

    public static class TestDownBean1 extends BaseModel {
        public List<CourseMultiBean.Resource_list> resource_list;

        public List<CourseMultiBean.Resource_list> getResource_list() {
            return resource_list;
        }

        public void setResource_list(List<CourseMultiBean.Resource_list> resource_list) {
            this.resource_list = resource_list;
        }
    }

    public static class TestBean1 extends BaseModel {
        public List<SchoolBean.SchoolTest> test_lisi;

        public List<SchoolBean.SchoolTest> getTest_lisi() {
            return test_lisi;
        }

        public void setTest_lisi(List<SchoolBean.SchoolTest> test_lisi) {
            this.test_lisi = test_lisi;
        }
    }

    public static class TestBeanBig extends BaseModel {
        public List<SchoolBean.RecTestBean> rec_list;

        public List<SchoolBean.RecTestBean> getRec_list() {
            return rec_list;
        }

        public void setRec_list(List<SchoolBean.RecTestBean> rec_list) {
            this.rec_list = rec_list;
        }
    }

    /**
     * The accessors below only read and write the public fields, which callers may also assign
     * directly.
     */
    public TestNameBean1 getTestNameBean1() {
        return mTestNameBean1;
    }

    public void setTestNameBean1(TestNameBean1 testNameBean1) {
        mTestNameBean1 = testNameBean1;
    }

    public TestDownBean1 getTestDownBean1() {
        return mTestDownBean1;
    }

    public void setTestDownBean1(TestDownBean1 testDownBean1) {
        mTestDownBean1 = testDownBean1;
    }

    public TestBean1 getTestBean1() {
        return mTestBean1;
    }

    public void setTestBean1(TestBean1 testBean1) {
        mTestBean1 = testBean1;
    }

    public TestBeanBig getTestBeanBig() {
        return mTestBeanBig;
    }

    public void setTestBeanBig(TestBeanBig testBeanBig) {
        mTestBeanBig = testBeanBig;
    }
}
