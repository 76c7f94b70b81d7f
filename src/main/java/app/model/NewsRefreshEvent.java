/*
 * Created empty and then filled through setters. Until they are called, count reads 0 and label
 * reads null, the Java defaults.
 */
package app.model;

public class NewsRefreshEvent {

    public int count;
    public String label;

    public NewsRefreshEvent(){

    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
