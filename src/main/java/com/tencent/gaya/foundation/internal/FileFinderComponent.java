/*
 * Provides the SDK's file locations. When the component is created, it reads the business options,
 * builds the storage configuration that resolves root directories and capacity, and prepares a
 * file migrator. All directory getters start from one root, private or public by option, and
 * append a fixed subfolder. Usage, capacity and path conversion go to the storage object, and
 * migration goes to the migrator. onCreated must run first, since storage and migrator are only
 * assigned there.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.List;

import unnamed.MigrationCallbackHandler;

@SDKCompRefer(
        optionsClasses = {FileFinderOptions.class},
        interfaceCls = SDKFileFinder.class
)
public class FileFinderComponent extends StatelessComponent implements SDKFileFinder {
    public IndexConfig storage;
    public FileMigrator migrator;
    public boolean usePrivateDisk;

    @Override
    public void onCreated(SDKContext ctx) {
        super.onCreated(ctx);
        BizOptions options = ctx.getOptions();
        String customRootDir = options.getStringValue(SDKOptions.GlobalOptions.Attribute.CUSTOM_ROOT_DIR);
        // The directory name defaults to "sdk_" plus the business id, so a business id of "map"
        // gives "sdk_map".
        String dirName = options.getStringValue(
                FileFinder.Options.Attribute.DIR_NAME,
                new StringBuilder().append("sdk_").append(ctx.getBizId()).toString()
        );
        usePrivateDisk = options.getBoolValue(FileFinder.Options.Attribute.USE_PRIVATE_DISK);
        // Index creation defaults to true when the option is absent.
        boolean createIndex = options.getValue(FileFinder.Options.Attribute.AUTO_INDEX_FILES, boolean.class, true);
        FileFinder.FileDescOverflowPolicy overflowPolicy = options.getValue(
                FileFinder.Options.Attribute.OVERFLOW_POLICY, FileFinder.FileDescOverflowPolicy.class
        );
        // A custom root is used only if it is non-empty and exists on disk; otherwise the default
        // location is used, so a mistyped path silently falls back.
        if (TextUtils.isEmpty(customRootDir) || !FileUtil.exists(customRootDir)) {
            // Create with default storage configurations.
            storage = new IndexConfig(ctx, dirName, createIndex);
        } else {
            // Create with custom storage configuration.
            storage = new IndexConfig(ctx, customRootDir, dirName, createIndex);
        }
        // The storage keeps its own overflow policy unless one was configured.
        if (overflowPolicy != null) {
            storage.setOverflowPolicy(overflowPolicy);
        }
        migrator = new FileMigrator(ctx);
        migrator.init();
    }

    @Override
    public long getCurrentUsage() {
        return storage.getCurrentUsage();
    }

    @Override
    public long getMaxCapacity() {
        return storage.getMaxCapacity();
    }

    @Override
    public FileDesc getSdkDirRoot() {
        // The root is chosen on each call from the flag read in onCreated, so every subdirectory
        // getter follows the same disk.
        if (usePrivateDisk) return storage.getPrivateRootDir();
        else return storage.getPublicRootDir();
    }

    @Override
    public FileDesc getSdkDirDownload() {
        return getSdkDirRoot().addPath("Download");
    }

    @Override
    public FileDesc getSdkDirTemp() {
        return getSdkDirRoot().addPath("Temp");
    }

    @Override
    public FileDesc getSdkDirData() {
        return getSdkDirRoot().addPath("Data");
    }

    @Override
    public FileDesc getSdkDirLog() {
        return getSdkDirRoot().addPath("Log");
    }

    @Override
    public FileSharePrefer getFileSharePrefer(String bid) {
        // A new instance is created on every call for the given business id.
        return new FileSharePreferImpl(mContext, bid);
    }

    @Override
    public void migrateFile(String fromBid, String toBid, MigrationListener listener) {
        // A missing listener is replaced by a default handler, so the migrator always receives
        // one.
        if (listener == null) {
            listener = new MigrationCallbackHandler(4);
        }
        migrator.migrate(fromBid, toBid, listener);
    }

    @Override
    public FileDesc asFileDesc(String filePath) {
        return storage.toFileDesc(filePath);
    }

    @Override
    public FileDesc asDirectoryDesc(String dirPath) {
        return storage.toDirectoryDesc(dirPath);
    }

    public static void appendList(List<String> list, String bid) {

    }
}
