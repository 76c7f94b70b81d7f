/*
 * Pairs a name with an int count. The name-only constructor leaves count at Java's default of
 * zero, and there is no setter, though both fields are public.
 */
package app.model;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

}
