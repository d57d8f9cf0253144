// Stand-in for Minecraft 1.21.4's ClientWorld (class_638): its entities and its time.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_638 {
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private long time;

    public void addEntity(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
    }

    public Collection<class_1297> entities() {
        return entities.values();
    }

    /** One world tick: time goes on and every TNT burns a tick of its fuse, at 0 it explodes. */
    public void tick() {
        time++;
        for (Iterator<class_1297> it = entities.values().iterator(); it.hasNext(); ) {
            if (it.next() instanceof class_1541 tnt && --tnt.fuse <= 0) {
                tnt.removed = true;
                it.remove();
            }
        }
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public long method_8510() {
        return time;
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }
}
