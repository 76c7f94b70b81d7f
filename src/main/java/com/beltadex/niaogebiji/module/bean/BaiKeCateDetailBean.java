/*
 * Wraps one detail record made of a word, its content text and a provider string; the getters are
 * read-only, though the public fields can still be assigned directly.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class BaiKeCateDetailBean extends BaseModel {

    public DetailIntroduceBean detail;

    public DetailIntroduceBean getDetail() {
        return detail;
    }

    public static class DetailIntroduceBean extends BaseModel {
        public String content;
        public String provider;
        public String word;

        public String getContent() {
            return content;
        }

        public String getProvider() {
            return provider;
        }

        public String getWord() {
            return word;
        }
    }
}
