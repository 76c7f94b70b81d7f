package app.model;

public class CategorySelectEvent {

    public String name;

    public CategorySelectEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
