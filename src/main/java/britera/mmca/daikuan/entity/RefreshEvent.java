package britera.mmca.daikuan.entity;

/**
 * Posted after a record changes; flag is the state of the list that changed.
 */
public class RefreshEvent {
    public int flag;

    public RefreshEvent(int flag) {
        this.flag = flag;
    }
}
