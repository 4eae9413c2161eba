/*
 * Keeps a shared record that maps PathKeys values to directories on disk. init stores a
 * ResourceBase once. prepareRoot then walks the tree it builds, depth first, creating each
 * directory inside its parent's already-created directory and recording the pair. getFile and
 * getPath look keys up in that record through getInstance, so they return null until both init and
 * prepareRoot have run.
 */
package com.anythink.expressad.foundation.storage;

import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import strings.StringDecoder;

public final class ResourceStore {
    private static final String CACHE_ROOT_KEY = StringDecoder.decodeString("");

    private static ResourceStore instance = null;

    private ResourceBase root;

    /**
     * Cache TreeNode Id - folder id and directory mapping
     **/
    private ArrayList<CachedFile> cachedFiles;

    private ResourceStore(ResourceBase root) {
        this.root = root;
        cachedFiles = new ArrayList<>();
    }

    /**
     * Does not create the instance; it returns null until init runs. While it is null and a
     * context exists, every call runs StorageUtils.init again.
     */
    public static synchronized ResourceStore getInstance() {
        if (instance == null && SdkInfo.getInstance().getContext() != null) {
            StorageUtils.init(SdkInfo.getInstance().getContext());
        }
        if (instance == null) {
            StringDecoder.decodeString("");
        }
        return instance;
    }

    /**
     * Get file by this file id
     */
    public static File getFile(PathKeys key) {
        // Linear scan in which the first match wins. Returns null before init, before prepareRoot,
        // for an unrecorded key, or if the scan throws.
        try {
            if (getInstance() != null) {
                if (getInstance().cachedFiles != null && getInstance().cachedFiles.size() > 0) {
                    for (CachedFile cache : getInstance().cachedFiles) {
                        if (cache.resourceId.equals(key)) {
                            return cache.file;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Only the first call takes effect; later roots are ignored.
     */
    public static synchronized void init(ResourceBase root) {
        if (instance == null) {
            instance = new ResourceStore(root);
        }
    }

    /**
     * The root's path is its own name. A child's path is its parent's recorded directory plus its
     * own name. Existing directories are reused. The first mkdirs failure returns false, leaving
     * earlier pairs recorded and the remaining nodes unvisited.
     */
    private boolean prepareDirectory(ResourceNode node) {
        ResourceNode parent = node.getParent();
        String filePath = null;
        if (parent == null) {
            filePath = node.getName();
        } else {
            // getFile reads the shared instance's list, which is this one because the constructor
            // is private and only init calls it.
            File file = getFile(parent.getKey());
            if (file == null) {
                return false;
            }
            filePath = file.getAbsolutePath() + File.separator + node.getName();
        }

        File f = new File(filePath);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return false;
            }
        }

        // Recorded before the children are visited, so each child's getFile lookup finds this
        // directory.
        cachedFiles.add(new CachedFile(node.getKey(), f));
        Collection<ResourceNode> children = node.getChildren();
        if (children != null) {
            for (ResourceNode child : children) {
                if (!prepareDirectory(child)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null when no directory is recorded for the key.
     */
    public static String getPath(PathKeys key) {
        String path = null;
        File f = getFile(key);
        if (f != null) {
            path = f.getAbsolutePath();
        }
        return path;
    }

    /**
     * Initialize directories and mapping
     */
    public final boolean prepareRoot() {
        // A second call appends another set of pairs; getFile still returns the earlier ones
        // because it stops at the first match.
        ResourceNode tree = root.buildTree();
        return prepareDirectory(tree);
    }

    /**
     * One recorded pair of key and directory, held in public mutable fields.
     */
    public static final class CachedFile {
        public PathKeys resourceId;
        public File file;

        public CachedFile(PathKeys resourceId, File file) {
            this.resourceId = resourceId;
            this.file = file;
        }
    }
}
