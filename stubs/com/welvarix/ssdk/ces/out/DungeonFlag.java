// Stand-in for the Pangle SDK's dungeon flag (device-signal SDK annotation): nothing but the type.
package com.welvarix.ssdk.ces.out;

public @interface DungeonFlag {
}
