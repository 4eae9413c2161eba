/*
 * Supplies the entries of a resource tree through buildEntries. Each top-level entry pairs a
 * PathKeys value with a name, and the nodes returned for KEY_C and KEY_E hold child names added
 * through put. ResourceStore later creates directories from the tree its root builds.
 */
package com.anythink.expressad.foundation.storage;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public final class ResourceIndex extends ResourceBase {
    public static final String ITEM_KEY_A = StringDecoder.decodeString("");
    private static final String DIR_C = StringDecoder.decodeString("");
    private static final String DIR_D = StringDecoder.decodeString("");
    private static final String DIR_E = StringDecoder.decodeString("");
    private static final String file_C = StringDecoder.decodeString("");
    private static final String file_E = StringDecoder.decodeString("");
    private static final String file_F = StringDecoder.decodeString("");
    private static final String DIR_H = StringDecoder.decodeString("");
    private static final String DIR_M = StringDecoder.decodeString("");
    private static final String DIR_N = StringDecoder.decodeString("");
    private static final String DIR_G = StringDecoder.decodeString("");
    private static final String DIR_I = StringDecoder.decodeString("");

    /**
     * The root path goes unchanged to ResourceBase.
     */
    public ResourceIndex(String rootPath) {
        super(rootPath);
    }

    @Override
    public final List<ResourceNode> buildEntries() {
        // Six addEntry calls add entries in call order. KEY_C gets one child name and KEY_E gets
        // five, each a PathKeys value paired with a name.
        List<ResourceNode> out = new ArrayList<>();
        addEntry(out, PathKeys.KEY_L, file_E);
        ResourceNode folderL = addEntry(out, PathKeys.KEY_C, DIR_C);
        folderL.put(PathKeys.KEY_D, DIR_D);
        ResourceNode folderM = addEntry(out, PathKeys.KEY_E, DIR_E);
        folderM.put(PathKeys.KEY_H, DIR_H);
        folderM.put(PathKeys.KEY_M, DIR_M);
        folderM.put(PathKeys.KEY_N, DIR_N);
        folderM.put(PathKeys.KEY_G, DIR_G);
        folderM.put(PathKeys.KEY_I, DIR_I);
        addEntry(out, PathKeys.KEY_K, ITEM_KEY_A);
        addEntry(out, PathKeys.KEY_J, file_F);
        addEntry(out, PathKeys.KEY_K, ITEM_KEY_A);
        return out;
    }
}
