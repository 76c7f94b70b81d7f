/*
 * Pairs an int count with a name. The constructor sets only count, so name stays null until
 * setName is called.
 */
package app.model;

public class NamedCounter {
    public String name;
    public int count;

    public NamedCounter(int count) {
        this.count = count;
    }


    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

}
