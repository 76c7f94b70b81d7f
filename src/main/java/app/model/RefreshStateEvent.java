package app.model;

public class RefreshStateEvent {

    public boolean flag;

    public RefreshStateEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

}
