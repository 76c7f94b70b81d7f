/*
 * Model holding article entries, top categories and word entries, each list with its own nested
 * model. artSize and wordSize are plain ints stored next to the lists and are not derived from
 * them. Both lists and both sizes have setters, while top_category can only be read.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class BaiKeBean extends BaseModel {

    /**
     * Independent of art_list.size(); setting art_list does not update it, and setting artSize
     * does not touch the list.
     */
    public int artSize;
    public List<ArtList> art_list;
    public List<Top_category> top_category;
    /**
     * Kept separately from word_list in the same way, so the caller must keep the two in step.
     */
    public int wordSize;
    public List<WordList> word_list;

    public int getArtSize() {
        return artSize;
    }

    public void setArtSize(int artSize) {
        this.artSize = artSize;
    }

    public List<ArtList> getArt_list() {
        return art_list;
    }

    public void setArt_list(List<ArtList> art_list) {
        this.art_list = art_list;
    }

    public List<Top_category> getTop_category() {
        return top_category;
    }

    public int getWordSize() {
        return wordSize;
    }

    public void setWordSize(int wordSize) {
        this.wordSize = wordSize;
    }

    public List<WordList> getWord_list() {
        return word_list;
    }

    public void setWord_list(List<WordList> word_list) {
        this.word_list = word_list;
    }

    /**
     * An article entry reduced to its id and title.
     */
    public static class ArtList extends BaseModel {
        public String aid;
        public String title;

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A top category with an id and a title, readable only.
     */
    public static class Top_category extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A word entry with its id, the word itself, and its content text.
     */
    public static class WordList extends BaseModel {
        public String content;
        public String id;
        public String word;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getWord() {
            return word;
        }
    }
}
