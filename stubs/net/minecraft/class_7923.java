// Stand-in for Minecraft 1.21.4's Registries (class_7923): the sound events, the button click and
// the note block sounds.
package net.minecraft;

public class class_7923 {
    /**
     * Only these; Minecraft registers every sound.
     */
    public static final class_2378<class_3414> field_41172 = new class_2378<>();

    static {
        field_41172.add(class_3417.field_15015.id, class_3417.field_15015);
        for (String instrument : new String[] {"harp", "basedrum", "snare", "hat", "bass", "flute", "bell", "guitar",
                "chime", "xylophone", "iron_xylophone", "cow_bell", "didgeridoo", "bit", "banjo", "pling"}) {
            class_3414 sound = new class_3414("block.note_block." + instrument);
            field_41172.add(sound.id, sound);
        }
    }
}
