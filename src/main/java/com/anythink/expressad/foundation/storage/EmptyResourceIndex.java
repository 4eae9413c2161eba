/*
 * Resource tree with no entries. buildEntries returns a new empty list on each call, and the
 * private constructor passes PathKeys.KEY_B to ResourceIndex.register.
 */
package com.anythink.expressad.foundation.storage;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public final class EmptyResourceIndex extends ResourceBase {

    private static final String file_A = StringDecoder.decodeString("");
    private static final String file_B = StringDecoder.decodeString("");
    private static final String file_C = StringDecoder.decodeString("");
    private static final String file_D = StringDecoder.decodeString("");

    private EmptyResourceIndex(String rootPath) {
        super(rootPath);
        ResourceIndex.register(PathKeys.KEY_B);
    }

    @Override
    public final List<ResourceNode> buildEntries() {
        List<ResourceNode> out = new ArrayList<>();
        return out;
    }
}
