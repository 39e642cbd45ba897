/*
 * Base for trigger handlers. It keeps the list of shows attached to one trigger; the list is
 * filled by add or by a subclass's load and replaced with an empty one by init.
 */
package dl.ms.component.trigger;

import dl.ms.status.StatusShow;

import java.util.ArrayList;
import java.util.List;

abstract class HandlerData {

    private List<StatusShow> showList = new ArrayList<>();

    public List<StatusShow> getShowList() {
        return showList;
    }
    protected abstract void load(StatusShow show);

    protected void add(StatusShow data) {
        showList.add(data);
    }

    protected void init() {
        this.showList = new ArrayList<>();
    }
}
