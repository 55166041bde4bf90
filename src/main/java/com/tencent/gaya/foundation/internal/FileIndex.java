/*
 * Keeps a persisted index of files and directories in a DiskInfo, with each path's length and
 * timestamps plus running file, directory and byte totals; load() reads it from indexFile at
 * construction. File-system events pass through onEvent to eventListener, which calls the add,
 * remove or modify methods. Each of these writes into tempDiskInfo while indexing is true and into
 * diskInfo otherwise. rebuild() refills tempDiskInfo from a full listing, moves it into diskInfo
 * and calls save() to write it back. Paths resolve to FileNode objects through config when it is
 * set, and through rootNode otherwise.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.files.jce.DirectoryInfo;
import com.tencent.gaya.foundation.files.jce.DiskInfo;
import com.tencent.gaya.foundation.files.jce.FileInfo;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Checks;
import unnamed.FileTypeFilter;
import unnamed.JceBuffer;
import unnamed.TextFormat;

public class FileIndex {

    public final File indexFile;
    /**
     * The getters read diskInfo and save() writes it, so during rebuild() the getters keep
     * reporting the previous index.
     */
    public final DiskInfo diskInfo, tempDiskInfo;

    // While rebuilding, all index updates go to tempDiskInfo instead of diskInfo.
    public boolean indexing = false;

    /**
     * Set only by the first constructor; when it is null, findNode and isIndexable fall back to
     * rootNode, and load() mounts nothing.
     */
    public IndexConfig config;
    public FileNode rootNode;

    /**
     * Both DiskInfo objects must exist before load(), because load() and mountRoot write into
     * them.
     */
    public FileIndex(int bizId, IndexConfig config) {
        this.config = config;
        this.indexFile = new File(config.c(), TextFormat.format(bizId, "biz_", ".file_explorer_index"));
        this.diskInfo = new DiskInfo(0, 0, 0, new HashMap<String, FileInfo>(), new HashMap<String, DirectoryInfo>());
        this.tempDiskInfo = new DiskInfo(0, 0, 0, new HashMap<String, FileInfo>(), new HashMap<String, DirectoryInfo>());
        load();
    }

    /**
     * config stays null here, so load() only reads or creates the index file and mounts no roots.
     */
    public FileIndex(FileNode rootNode, File indexFile) {
        if (indexFile == null) {
            Checks.throwIllegalArgument("必须指定索引文件");
            throw null;
        }
        this.rootNode = rootNode;
        this.indexFile = indexFile;
        this.diskInfo = new DiskInfo(0, 0, 0, new HashMap<String, FileInfo>(), new HashMap<String, DirectoryInfo>());
        this.tempDiskInfo = new DiskInfo(0, 0, 0, new HashMap<String, FileInfo>(), new HashMap<String, DirectoryInfo>());
        load();
    }

    public static boolean accept(File file) {
        return true;
    }

    public long getDirCount() {
        return diskInfo.getDirCount();
    }

    public long getFileCount() {
        return diskInfo.getFileCount();
    }

    /**
     * Stores the recursively built tree under the node's path in the current target. A path that
     * is already present, for example one read from the saved index, is left as it is, so each
     * root adds to dirCount and totalLength at most once.
     */
    public void mountRoot(FileNode node) {
        DiskInfo info = indexing ? tempDiskInfo : diskInfo;
        if (info.subfiles == null) {
            diskInfo.subfiles = new HashMap<String, FileInfo>();
        }
        if (info.subDirs == null) {
            diskInfo.subDirs = new HashMap<String, DirectoryInfo>();
        }
        DirectoryInfo directoryInfo = buildDirectoryInfo(node);
        DirectoryInfo old = info.subDirs.get(node.toPath());
        if (old == null) {
            info.dirCount++;
            info.totalLength += directoryInfo.totalLength;
            info.subDirs.put(node.toPath(), directoryInfo);
        }
        logState("mountRootDirectoryOnDisk");
    }

    public final FileInfo buildFileInfo(FileNode node) {
        FileNode.FileNodeMeta meta = node.getFileData();
        final FileInfo fileInfo = new FileInfo();
        fileInfo.path = meta.id();
        fileInfo.length = meta.length();
        fileInfo.createTime = meta.createTime();
        fileInfo.modifyTime = meta.lastModifyTime();
        return fileInfo;
    }

    /**
     * Recurses through the whole subtree. fileCount and dirCount count only direct children: a
     * directory with two files and one subdirectory holding three files gets fileCount 2 and
     * dirCount 1. totalLength is the node's own metadata length, not a sum over its children.
     */
    public final DirectoryInfo buildDirectoryInfo(FileNode node) {
        DirectoryInfo directoryInfo = new DirectoryInfo();
        directoryInfo.info = buildFileInfo(node);
        File[] files = FileUtil.findFiles(node.getFile(), new FileTypeFilter(1));
        directoryInfo.subfiles = new ArrayList<>();
        directoryInfo.subDirs = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                directoryInfo.subfiles.add(toFileInfo(node.addFile(file.getName())));
            } else if (file.isDirectory()) {
                directoryInfo.subDirs.add(buildDirectoryInfo(node.addPath(file.getName())));
            }
        }
        directoryInfo.fileCount = directoryInfo.subfiles.size();
        directoryInfo.dirCount = directoryInfo.subDirs.size();
        directoryInfo.totalLength = node.getFileData().length();
        return directoryInfo;
    }

    public final FileInfo toFileInfo(FileEntry entry) {
        FileEntry.FileEntryMeta meta = entry.getFileData();
        final FileInfo fileInfo = new FileInfo();
        fileInfo.path = meta.id();
        fileInfo.length = meta.length();
        fileInfo.createTime = meta.createTime();
        fileInfo.modifyTime = meta.lastModifyTime();
        return fileInfo;
    }

    /**
     * A non-empty index file is read into diskInfo, and a missing one is created empty. With
     * config set, the roots from config.d() and config.f() are then mounted, which adds any root
     * absent from the saved data.
     */
    public void load() {
        boolean isExists = indexFile.exists();
        if (isExists) {
            byte[] bytes = FileUtil.toBytes(indexFile);
            if (bytes.length > 0) {
                JceBuffer buffer = new JceBuffer();
                buffer.charset = "utf-8";
                buffer.setBytes(bytes);
                diskInfo.readFrom(buffer);
            }
        } else {
            FileUtil.createFile(indexFile);
        }
        if (config != null) {
            mountRoot(config.d());
            mountRoot(config.f());
        }
    }

    /**
     * indexing stays true for the whole walk, so the callback's addFile and addDirectory calls
     * land in tempDiskInfo.
     */
    public void rebuild() {
        reset(tempDiskInfo);
        indexing = true;
        // Anything that is not a plain file is treated as a directory.
        Streams.Callback<File> fileCallback = new Streams.Callback<File>() {
            @Override
            public void callback(File file) {
                if (file.isFile()) {
                    addFile(file.getAbsolutePath());
                } else {
                    addDirectory(file.getAbsolutePath());
                }
            }
        };
        if (config != null) {
            FileUtil.list(new File(config.d().toPath()), null, fileCallback);
            FileUtil.list(new File(config.f().toPath()), null, fileCallback);
        }
        if (rootNode != null) {
            FileUtil.list(new File(rootNode.toPath()), null, fileCallback);
        }

        // Copy the freshly built index into the main index.
        JceBuffer buffer = new JceBuffer();
        buffer.setBytes(tempDiskInfo.toByteArray("utf-8"));
        // diskInfo is cleared to zero counts and empty maps before readFrom fills it from the
        // serialized tempDiskInfo.
        reset(diskInfo);
        diskInfo.readFrom(buffer);
        save();
        // indexing is cleared only after save(), so updates keep going to tempDiskInfo until
        // diskInfo has been written.
        indexing = false;
    }

    /**
     * Renames the current index to a sibling with ".bak" appended, so "x.idx" becomes "x.idx.bak",
     * then writes diskInfo. A successful write deletes the backup; a failed one renames it back,
     * so the previously saved index stays in place.
     */
    public void save() {
        File bak = new File(indexFile.getParentFile(), indexFile.getName() + ".bak");
        FileUtil.rename(indexFile, bak);
        if (FileUtil.write(indexFile, diskInfo.toByteArray("utf-8"))) {
            FileUtil.delete(bak);
        } else {
            FileUtil.rename(bak, indexFile);
        }
    }

    /**
     * If the listener's own onEvent returns true, the event counts as handled. Otherwise
     * MOVED_FROM removes the old path, MOVED_TO adds the new one, CLOSE_WRITE refreshes the entry,
     * and unlisted event types are ignored.
     */
    public void onEvent(FileEventListener.Event event, String path) {
        if (eventListener.onEvent(event, path)) {
            return;
        }
        switch (event) {
            case DELETE:
            case MOVED_FROM:
            case MOVE_SELF:
            case DELETE_SELF:
                eventListener.onDeleted(path);
                break;
            case MOVED_TO:
            case CREATE:
                eventListener.onCreated(path);
                break;
            case CLOSE_WRITE:
                eventListener.onModify(path);
                break;
        }
    }

    public final FileEventListener eventListener = new FileEventListener() {
        @Override
        public void onCreated(String path) {
            // isDirectory is false for a path that no longer exists, so such a path goes to
            // addFile.
            if (new File(path).isDirectory()) {
                addDirectory(path);
            } else {
                addFile(path);
            }
            if (config != null) {
                config.c(path);
            }
        }

        @Override
        public void onDeleted(String path) {
            // A deleted path can't be checked on disk, so both removals run; whichever map lacks
            // the path changes nothing.
            removeDirectory(path);
            removeFile(path);
        }

        @Override
        public void onModify(String path) {
            if (new File(path).isDirectory()) {
                onDirectoryModified(path);
            } else {
                onFileModified(path);
            }
            if (config != null) {
                config.c(path);
            }
        }
    };

    /**
     * The node is found from the parent path plus the name, and any existing entry is replaced.
     * dirCount rises only for a new path; totalLength is left unchanged.
     */
    public void addDirectory(String path) {
        DiskInfo info = indexing ? tempDiskInfo : diskInfo;
        if (isIndexable(path)) {
            File file = new File(path);
            FileNode node = findNode(file.getParent()).addPath(file.getName());
            DirectoryInfo directoryInfo = buildDirectoryInfo(node);
            DirectoryInfo old = info.subDirs.get(path);
            if (old == null) {
                info.dirCount++;
            }
            info.subDirs.put(path, directoryInfo);
            logState("addDirectoryIndex");
        }
    }

    /**
     * There is no isIndexable check, because the path may no longer exist. An unknown path changes
     * nothing, and totalLength isn't adjusted.
     */
    public void removeDirectory(String path) {
        DiskInfo info = indexing ? tempDiskInfo : diskInfo;
        DirectoryInfo old = info.subDirs.get(path);
        if (old != null) {
            info.dirCount--;
            info.subDirs.remove(path);
        }
        logState("deleteDirectoryIndex");
    }

    /**
     * Replaces the stored subtree without touching dirCount, so a path that wasn't indexed before
     * is stored but not counted.
     */
    public void onDirectoryModified(String path) {
        DiskInfo info = indexing ? tempDiskInfo : diskInfo;
        if (isIndexable(path)) {
            File file = new File(path);
            FileNode node = findNode(file.getParent()).addPath(file.getName());
            DirectoryInfo directoryInfo = buildDirectoryInfo(node);
            info.subDirs.put(path, directoryInfo);
        }
        logState("updateDirectoryIndex");
    }

    /**
     * A new path of length 30 adds 1 to fileCount and 30 to totalLength. Re-adding a path stored
     * at 100 that now has length 150 leaves fileCount alone and raises totalLength by 150 - 100 =
     * 50.
     */
    public void addFile(String path) {
        DiskInfo info = indexing ? tempDiskInfo : diskInfo;
        if (isIndexable(path)) {
            File file = new File(path);
            FileNode node = findNode(file.getParent());
            FileEntry entry = node.addFile(file.getName());
            FileInfo fileInfo = toFileInfo(entry);
            FileInfo old = info.subfiles.get(path);
            if (old == null) {
                info.fileCount++;
            } else {
                info.totalLength -= old.length;
            }
            info.totalLength += fileInfo.length;
            info.subfiles.put(path, fileInfo);
            logState("addFileIndex");
        }
    }

    /**
     * When the path is indexed, fileCount drops by one and the stored length is subtracted from
     * totalLength; otherwise only the log call runs.
     */
    public void removeFile(String path) {
        DiskInfo info = indexing ? tempDiskInfo : diskInfo;
        FileInfo old = info.subfiles.get(path);
        if (old != null) {
            info.fileCount--;
            info.subfiles.remove(path);
            info.totalLength -= old.length;
        }
        logState("deleteFileIndex");
    }

    /**
     * Like addFile; a path not yet indexed is counted as a new file.
     */
    public void onFileModified(String path) {
        DiskInfo info = indexing ? tempDiskInfo : diskInfo;
        if (isIndexable(path)) {
            File file = new File(path);
            FileNode node = findNode(file.getParent());
            FileEntry entry = node.addFile(file.getName());
            FileInfo fileInfo = toFileInfo(entry);
            FileInfo old = info.subfiles.get(path);
            if (old == null) {
                info.fileCount++;
            } else {
                info.totalLength -= old.length;
            }
            info.totalLength += fileInfo.length;
            info.subfiles.put(path, fileInfo);
        }
        logState("updateFileIndex:" + isIndexable(path));
    }

    public long getTotalLength() {
        return diskInfo.getTotalLength();
    }

    /**
     * Path must be non-empty and exist. With rootNode the path must be the root or lie under it, so
     * "/a/bc" fails for root "/a/b".
     */
    public final boolean isIndexable(String path) {
        if (config != null) {
            return !TextUtils.isEmpty(path)
                    && FileUtil.exists(path)
                    && (config.d(path) || config.e(path));
        } else if (rootNode != null) {
            // Root "/a/b" with path "/a/b/c" passes, because the character at index 4 is the
            // separator. A root that already ends in the separator needs only the prefix match.
            return !TextUtils.isEmpty(path)
                    && FileUtil.exists(path)
                    && path.startsWith(rootNode.toPath())
                    && (path.length() == rootNode.toPath().length()
                            || rootNode.toPath().endsWith(File.separator)
                            || path.charAt(rootNode.toPath().length()) == File.separatorChar);
        } else {
            // With neither config nor rootNode, any existing non-empty path is accepted.
            return !TextUtils.isEmpty(path) && FileUtil.exists(path);
        }
    }

    /**
     * Without config, rootNode must be set. Its own path returns rootNode itself, and any other
     * path is passed whole to rootNode.addPath.
     */
    public final FileNode findNode(String path) {
        if (config != null) {
            return config.a(path);
        } else {
            if (this.rootNode.toPath().equals(path)) {
                return this.rootNode;
            }
            return this.rootNode.addPath(path);
        }
    }

    /**
     * Replaces the maps with new empty ones instead of clearing them, so other references to the
     * old maps keep their contents.
     */
    public void reset(DiskInfo info) {
        info.dirCount = 0;
        info.fileCount = 0;
        info.totalLength = 0;
        info.subfiles = new HashMap<>();
        info.subDirs = new HashMap<>();
    }

    /**
     * Logs only when config is set and config.i() returns true, and shows the DiskInfo currently
     * receiving updates.
     */
    public final void logState(String msg) {
        boolean debugMode = config != null && config.i();
        if (debugMode) {
            DiskInfo info = indexing ? tempDiskInfo : diskInfo;
            StringBuilder builder = new StringBuilder();
            info.display(builder, 10);
            Log.i(CommonLogTags.FILE_EXPLORER.name(), msg + " : " + info);
        }
    }

}
