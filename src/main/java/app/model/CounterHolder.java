/*
 * Wraps one int count, exposed both as a public field and through getCount.
 */
package app.model;

public class CounterHolder {
    public int count;

    public CounterHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
