/*
 * Finds the TNT entity nearest the player, times its fuse, and drives the highlight and the
 * warning beeps. The nearest entity is found again only on every fifth call to update. In between,
 * the value kept in nearestTnt is reused, and HudRenderer reads it through getNearestTnt and
 * getSecondsLeft. The first time an entity id becomes the target, update records the wall-clock
 * time and its starting fuse. From these, getSecondsLeft can estimate the time left while the live
 * fuse value has not yet dropped below its start. The two maps are pruned together at the end of
 * update.
 */
package dev.ua._klaidi4_.spacetnttracker.client.managers;

import dev.ua._klaidi4_.spacetnttracker.client.config.ConfigManager;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class TrackerManager {
    /**
     * Kept between searches, so for up to four calls it can point to an entity that is no longer
     * the closest one.
     */
    private static class_1541 nearestTnt = null;
    /**
     * Counts calls that get past the enabled check. The search runs when the value before the
     * increment is a multiple of 5, which is calls 0, 5, 10 and so on.
     */
    private static int tickTimer = 0;

    /**
     * Only one timestamp is kept for all entities, so switching to a new target does not restart
     * the beep pacing.
     */
    private static long lastSoundTime = 0;
    /**
     * The value is the time an id was first seen as the nearest target, not when the entity
     * appeared in the world.
     */
    private static final Map<Integer, Long> spawnTimes = new HashMap<>();
    /**
     * The cleanup at the end of update keeps this map on the same key set as spawnTimes.
     */
    private static final Map<Integer, Integer> initialFuses = new HashMap<>();
    public static void update(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        ConfigManager config = ConfigManager.getInstance();

        // Вимикаємо glow на старій TNT
        if (nearestTnt != null && nearestTnt.method_5805()) {
            // This runs before the enabled check, so turning the tracker off or losing the target
            // leaves no highlight behind. It is set again below while the same entity stays the
            // target.
            nearestTnt.method_5834(false);
        }

        if (!config.isEnabled()) {
            // A null target makes getNearestTnt return null, so HudRenderer stops drawing.
            nearestTnt = null;
            return;
        }

        // Пошук TNT
        if (tickTimer++ % 5 == 0) {
            // The player's bounding box is grown by the radius on every side. Matches are then
            // ranked by method_5858 against the player.
            class_238 searchBox = client.field_1724.method_5829().method_1014(config.getRadius());
            List<class_1541> tnts = client.field_1687.method_8390(class_1541.class, searchBox, tnt -> true);

            // An empty list yields null, which clears the target until the next search.
            nearestTnt = tnts.stream()
                    .min(Comparator.comparingDouble(t -> t.method_5858(client.field_1724)))
                    .orElse(null);
        }

        // Обробка знайденої TNT
        if (nearestTnt != null) {
            int id = nearestTnt.method_5628();

            // Реєструємо час спавну
            if (!spawnTimes.containsKey(id)) {
                spawnTimes.put(id, System.currentTimeMillis());
                // Dividing by 20 in getSecondsLeft means the fallback of 80 is a 4.0 s estimate.
                int fuse = nearestTnt.method_6969();
                // Fallback якщо fuse 0
                initialFuses.put(id, fuse > 0 ? fuse : 80);
            }

            // Підсвітка (Glow)
            if (config.isHighlightTnt()) {
                nearestTnt.method_5834(true);
            }

            // Логіка звуку
            if (config.isPlaySound()) {
                double secondsLeft = getSecondsLeft();
                if (secondsLeft > 0) {
                    // Інтервал скорочується з наближенням вибуху (250мс на секунду, мінімум 50мс)
                    long interval = (long) Math.max(50, secondsLeft * 250);
                    // For example, 2.0 s left gives a 500 ms gap between beeps, and from 0.2 s
                    // down the gap stays at the 50 ms floor.
                    long currentTime = System.currentTimeMillis();

                    if (currentTime - lastSoundTime >= interval) {
                        // lastSoundTime is set even if playConfigSound swallowed an error, so a
                        // bad sound id still keeps this pacing.
                        playConfigSound(client, config.getSoundId(), config.getSoundVolume());
                        lastSoundTime = currentTime;
                    }
                }
            }
        }

        // Періодичне очищення записів про зниклі TNT
        if (client.field_1687.method_8510() % 100 == 0) {
            // Ids whose entity can no longer be found, or fails method_5805, are dropped from the
            // map.
            spawnTimes.entrySet().removeIf(entry -> {
                class_1297 e = client.field_1687.method_8469(entry.getKey());
                return e == null || !e.method_5805();
            });

            // This drops fuse entries whose timestamp was just removed.
            initialFuses.keySet().retainAll(spawnTimes.keySet());
        }
    }

    /**
     * Any exception, such as one from a malformed id, is ignored, so a bad config value gives
     * silence. Pitch rises as time runs out: 4 s or more left gives 1.0, 2 s gives 1.5 and 0 s
     * gives 2.0. A volume of 100 percent maps to 1.0.
     */
    private static void playConfigSound(class_310 client, String soundId, int volumePercent) {
        try {
            class_2960 id = class_2960.method_60654(soundId);
            class_3414 event = class_7923.field_41172.method_63535(id);
            if (event != null) {
                float pitch = Math.max(1.0f, 2.0f - ((float)getSecondsLeft() / 4.0f));
                float volume = volumePercent / 100.0f;
                client.method_1483().method_4873(class_1109.method_4757(event, pitch, volume));
            }
        } catch (Exception ignored) {}
    }

    public static class_1541 getNearestTnt() {
        return nearestTnt;
    }

    /**
     * Розрахунок секунд.
     * Якщо fuse вже зменшився відносно початкового, використовується він,
     * інакше залишок рахується за System.currentTimeMillis() від моменту спавну.
     */
    public static double getSecondsLeft() {
        if (nearestTnt == null) return 0;

        int id = nearestTnt.method_5628();
        int currentFuse = nearestTnt.method_6969();
        // An id that was never registered falls back to 80.
        int initialFuse = initialFuses.getOrDefault(id, 80);

        // Fuse вже відлічується — довіряємо йому
        if (currentFuse < initialFuse && currentFuse > 0) {
            // For example, a fuse of 30 gives 1.5 s.
            return currentFuse / 20.0;
        }

        // An unregistered id uses the current time, so elapsed is 0 and the result is the full
        // initial fuse.
        long spawnTime = spawnTimes.getOrDefault(id, System.currentTimeMillis());
        long elapsedMillis = System.currentTimeMillis() - spawnTime;
        // For example, a fuse of 80 with 1500 ms elapsed gives 4.0 - 1.5 = 2.5 s.
        double secondsLeft = (initialFuse / 20.0) - (elapsedMillis / 1000.0);

        // An expired estimate returns 0, and update plays no beep at 0.
        return Math.max(0.0, secondsLeft);
    }
}
