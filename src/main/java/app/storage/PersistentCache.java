/*
 * Keeps one object that plays one of several roles, chosen by `kind`; each constructor fills the
 * four generic fields differently. Kinds 1 and 3 persist a cache index. storeFully writes a
 * version-2 header, a zero flags word, the entry count, each entry's id, key and metadata, and
 * finally the sum of the per-entry checksums. load reads that layout back for versions 0 to 2,
 * optionally through a cipher, and discards the whole index when the checksum or the trailing
 * bytes do not match. The `dirty` flag ties these methods together: onUpdate and onRemove set it,
 * storeIncremental writes only while it is set, a successful storeFully clears it, and load
 * requires it to be clear. Kind 2 gives a one-shot close over an editor, and kind 5 routes pointer
 * changes through hit testing in process, where `dirty` guards against re-entry.
 */
package app.storage;

import dispatch.DispatcherProvider;

import mediautil.AtomicFileStream;
import mediautil.FileNameUtils;
import mediautil.MediaChecks;
import mediautil.MediaUtil;

import exoutil.ExoChecks;
import exoutil.ExoUtil;

import exometa.BundleFactory;

import mediacache.MediaContent;
import mediacache.MediaIndexStorage;
import mediacache.MediaMetadata;
import mediacache.MediaMetadataMutations;
import mediacache.ReusableOutputStream;

import exocache.ExoContent;
import exocache.ExoIndexStorage;
import exocache.ExoMetadata;
import exocache.ExoMetadataMutations;

import adload.AdCallback;
import adload.AdLoadTask;
import adload.AdSession;

import adnetwork.ErrorFactory;
import adnetwork.NetworkLogger;

import app.ads3.AdLoaderFactory;

import callbacks.ResultListener;

import runtime.FloatStates;
import runtime.Ordinals;

import work.AssetMapping;
import work.LogTag;

import ui.StatefulHolder;

import app.bridge.DataCopier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m;

import cacheio.MetadataCodec;

import stream.Sink;

import nodes.NodeList;

import httpcache.CacheBodySink;
import httpcache.HttpCache;

import httputil.IoUtils;

import diskcache.Editor;

import collections.LongSparseMap;

import pointer.PointerChange;
import pointer.PointerNode;

import geometry.Offsets;

import hittest.HitResult;
import hittest.NodeCoordinator;

import position.PositionCalculator;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.content.Context;
import android.util.SparseArray;

/** Several unrelated roles share this class; {@code kind} selects which fields and methods apply. */
public final class PersistentCache implements MediaIndexStorage, ExoIndexStorage {
    /**
     * Role selector fixed at construction. The constructors set it to 0, 2, 4 or 5, or to the
     * presence value passed to the File constructor. The index methods treat 1 as the
     * media-content format and every other value as the exo-content format.
     */
    public final int kind;

    /**
     * Per-role payload: an AtomicBoolean for kind 4, the editor's sink for kind 2, an F_2 for kind
     * 5, a float state for kind 0, and null from the File constructor. load casts it to the
     * SecretKeySpec used for decryption.
     */
    public final Object data;

    /**
     * For index roles this is the LogTag or AssetMapping whose baseFile and backupFile every index
     * method reads, writes or deletes.
     */
    public final Object backing;

    /**
     * For index roles this is cast to the Cipher used by load; the File constructor leaves it
     * null.
     */
    public final Object owner;

    /**
     * Not final, because storeFully lazily creates a ReusableOutputStream here on its first call
     * and resets it onto each new write target afterwards, instead of allocating one per save.
     */
    public Object holder;

    /**
     * Meaning depends on the role. For the index it means unsaved changes; for kind 2 it means
     * already closed; for kind 5 it means a process call is running; for kinds 0 and 4 it holds a
     * constructor flag.
     */
    public boolean dirty;

    /**
     * Builds the hash from the id, then 31 times that plus the key hash, then one more round.
     * Below version 2 that round folds the content length's high and low 32 bits; from version 2
     * on it uses the metadata hash. For example, id 1, key hash 10, length 5 at version 1 gives
     * 31*1+10 = 41, then 31*41+5 = 1276. Writer and reader must pass the same version or the sums
     * will not match.
     */
    public static int entryChecksum(MediaContent entry, int version) {
        int result = entry.id;
        result = 31 * result + entry.key.hashCode();
        if (version < 2) {
            long length = FileNameUtils.contentLength(entry.metadata);
            result = 31 * result + (int) (length ^ length >>> 32);
        } else {
            result = 31 * result + entry.metadata.hashCode();
        }
        return result;
    }

    /**
     * Same formula as the media variant, but the length comes from BundleFactory, so exo entries
     * stay consistent between storeFully and load.
     */
    public static int entryChecksum(ExoContent entry, int version) {
        int result = entry.id;
        result = 31 * result + entry.key.hashCode();
        if (version < 2) {
            long length = BundleFactory.contentLength(entry.metadata);
            result = 31 * result + (int) (length ^ length >>> 32);
        } else {
            result = 31 * result + entry.metadata.hashCode();
        }
        return result;
    }

    /**
     * Completes a non-null session before notifying the listener. The flag is true only when the
     * state is nonzero and its ordinal is at least 4. Any Throwable from that step is swallowed,
     * so the listener's onResult still runs with the given error.
     */
    public static void notifyResult(AdCallback callback, AdSession session, ErrorFactory error) {
        if (session != null) {
            try {
                int state = session.state;
                session.complete(state != 0 && Ordinals.of(state) >= 4);
            } catch (Throwable ignored) {
            }
        }
        ((ResultListener) callback.listener).onResult(error);
    }

    /**
     * Reads one entry in the order storeFully writes it: int id, UTF key, then metadata. Files
     * below version 2 stored only a long length, which is rebuilt here as empty metadata carrying
     * a single "exo_len" value.
     */
    public static MediaContent readEntry(int version, DataInputStream input) throws IOException {
        int id = input.readInt();
        String key = input.readUTF();
        MediaMetadata metadata;
        if (version < 2) {
            long length = input.readLong();
            MediaMetadataMutations mutations = new MediaMetadataMutations();
            mutations.set(length, "exo_len");
            metadata = MediaMetadata.EMPTY.withMutations(mutations);
        } else {
            metadata = MetadataCodec.readMediaMetadata(input);
        }
        return new MediaContent(id, key, metadata);
    }

    /**
     * Exo counterpart of readEntry with the same field order and the same pre-version-2 length
     * conversion.
     */
    public static ExoContent readExoEntry(int version, DataInputStream input) throws IOException {
        int id = input.readInt();
        String key = input.readUTF();
        ExoMetadata metadata;
        if (version < 2) {
            long length = input.readLong();
            ExoMetadataMutations mutations = new ExoMetadataMutations();
            mutations.set(length, "exo_len");
            metadata = ExoMetadata.EMPTY.withMutations(mutations);
        } else {
            metadata = MetadataCodec.readExoMetadata(input);
        }
        return new ExoContent(id, key, metadata);
    }

    /**
     * Sets up the kind 4 role. The AtomicBoolean starts false, the task is built from the same
     * inner factory kept in backing, and `dirty` stores the writeEnabled flag.
     */
    public PersistentCache(Context context, AdLoaderFactory inner, HashMap entries, String cipherAlgorithm, long firstSyncCacheLimit, boolean writeEnabled) {
        this.kind = 4;
        this.owner = new NetworkLogger("GAMNetwork");
        this.data = new AtomicBoolean(false);
        this.backing = inner;
        this.holder = new AdLoadTask(context, inner, entries, cipherAlgorithm, firstSyncCacheLimit);
        this.dirty = writeEnabled;
    }

    /**
     * Sets up the kind 2 role. The sink comes from the editor at index 1, and the body sink wraps
     * the tracker, this object and that same sink. The tracker in holder later serves as close's
     * lock.
     */
    public PersistentCache(HttpCache tracker, Editor contentLoadManager) {
        this.kind = 2;
        this.holder = tracker;
        this.owner = contentLoadManager;
        this.data = contentLoadManager.newSink(1);
        this.backing = new CacheBodySink(tracker, this, (Sink) this.data);
    }

    /**
     * Sets up the kind 5 role. holder is a single HitResult reused as the hit-test buffer for
     * every change in process.
     */
    public PersistentCache(androidx.compose.ui.node.a_2 layoutNode) {
        this.kind = 5;
        this.owner = layoutNode;
        this.data = new F_2((NodeCoordinator) (layoutNode.x.e));
        this.backing = new DataCopier(13);
        this.holder = new HitResult();
    }

    /**
     * Only presence 3 gets an AssetMapping; every other value gets a LogTag. owner and data stay
     * null, so load has no cipher or key here.
     */
    public PersistentCache(File rootDir, int presence) {
        this.kind = presence;
        switch (this.kind) {
        case 3:
            this.owner = null;
            this.data = null;
            this.backing = new AssetMapping(rootDir);
            return;
        default:
            this.owner = null;
            this.data = null;
            this.backing = new LogTag(rootDir);
            return;
        }
    }

    /**
     * Sets up the kind 0 role with a float state starting at 0 and an empty list; `dirty` stores
     * alreadyRendered.
     */
    public PersistentCache(boolean alreadyRendered, DispatcherProvider dispatcherProvider) {
        this.kind = 0;
        this.dirty = alreadyRendered;
        this.owner = dispatcherProvider;
        this.data = FloatStates.of(0.0f);
        this.backing = new ArrayList();
    }

    private final void noteAge(long timestampMs) {
    }

    private final void noteSize(long sizeBytes) {
    }

    @Override
    public void initialize(long totalSize) {
        // Has no effect for any kind; totalSize is ignored.
        int _switch = this.kind;
    }

    @Override
    public void storeFully(HashMap targetCollection) throws IOException {
        int _switch = this.kind;
        // Declared outside the try so the catch can close a partly written stream.
        DataOutputStream dataOutputStream = null;

        switch (_switch) {
        case 1: {
            LogTag store = (LogTag) this.backing;
            try {
                AtomicFileStream atomicFile = store.startWrite();
                // Reuses the stream cached in holder and only redirects it to the new write
                // target.
                ReusableOutputStream fileOutputStream = (ReusableOutputStream) this.holder;
                if (null == fileOutputStream) {
                    this.holder = new ReusableOutputStream(atomicFile, 0);
                } else {
                    fileOutputStream.reset(atomicFile);
                }
                ReusableOutputStream fileOutputStream2 = (ReusableOutputStream) this.holder;
                dataOutputStream = new DataOutputStream(fileOutputStream2);
                // Always writes version 2 with flags 0, so bit 1 is clear and load reads the body
                // unencrypted.
                dataOutputStream.writeInt(2);
                dataOutputStream.writeInt(0);
                dataOutputStream.writeInt(targetCollection.size());
                int checksum = 0;
                Iterator iterator = targetCollection.values().iterator();
                while (iterator.hasNext()) {
                    MediaContent entry = (MediaContent) iterator.next();
                    dataOutputStream.writeInt(entry.id);
                    dataOutputStream.writeUTF(entry.key);
                    MetadataCodec.writeMediaMetadata(entry.metadata, dataOutputStream);
                    // Uses version 2 to match the header. The int sum may wrap, but load adds the
                    // same values the same way, so the totals still agree.
                    checksum += PersistentCache.entryChecksum(entry, 2);
                }
                dataOutputStream.writeInt(checksum);
                dataOutputStream.close();
                // The backup is deleted only after a successful close. load treats an existing
                // backup as authoritative and renames it over the base file, so leaving it would
                // make the next load ignore this write.
                File tmp = (File) (store.backupFile);
                tmp.delete();
            } catch (Throwable e) {
                MediaUtil.closeQuietly(dataOutputStream);
                throw e;
            }
            int sdkInt = MediaUtil.SDK_INT;
            // Cleared only after the whole index and checksum were written.
            this.dirty = false;
            return;
        }
        default: {
            // Exo-content format, used for every kind except 1; the layout is identical to the
            // kind 1 branch.
            AssetMapping store2 = (AssetMapping) this.backing;
            try {
                AtomicFileStream atomicFile = store2.startWrite();
                ReusableOutputStream fileOutputStream = (ReusableOutputStream) this.holder;
                if (null == fileOutputStream) {
                    this.holder = new ReusableOutputStream(atomicFile, 1);
                } else {
                    fileOutputStream.reset(atomicFile);
                }
                ReusableOutputStream fileOutputStream2 = (ReusableOutputStream) this.holder;
                dataOutputStream = new DataOutputStream(fileOutputStream2);
                dataOutputStream.writeInt(2);
                dataOutputStream.writeInt(0);
                dataOutputStream.writeInt(targetCollection.size());
                int checksum = 0;
                Iterator iterator = targetCollection.values().iterator();
                while (iterator.hasNext()) {
                    ExoContent entry = (ExoContent) iterator.next();
                    dataOutputStream.writeInt(entry.id);
                    dataOutputStream.writeUTF(entry.key);
                    MetadataCodec.writeExoMetadata(entry.metadata, dataOutputStream);
                    checksum += PersistentCache.entryChecksum(entry, 2);
                }
                dataOutputStream.writeInt(checksum);
                dataOutputStream.close();
                File tmp = (File) (store2.backupFile);
                tmp.delete();
            } catch (Throwable e) {
                ExoUtil.closeQuietly(dataOutputStream);
                throw e;
            }
            int sdkInt = ExoUtil.SDK_INT;
            this.dirty = false;
            return;
        }
        }
    }

    @Override
    public boolean exists() {
        int _switch = this.kind;

        switch (_switch) {
        case 1: {
            LogTag store = (LogTag) this.backing;
            File cacheFile = (File) (store.baseFile);
            return cacheFile.exists() || ((File) (store.backupFile)).exists();
        }
        default: {
            AssetMapping store2 = (AssetMapping) this.backing;
            File cacheFile = (File) (store2.baseFile);
            return cacheFile.exists() || ((File) (store2.backupFile)).exists();
        }
        }
    }

    @Override
    public void storeIncremental(HashMap targetCollection) throws IOException {
        int _switch = this.kind;

        switch (_switch) {
        case 1:
            if (this.dirty) this.storeFully(targetCollection);
            return;
        default:
            if (this.dirty) this.storeFully(targetCollection);
            return;
        }
    }

    @Override
    public void delete() {
        int _switch = this.kind;

        switch (_switch) {
        case 1: {
            LogTag store = (LogTag) this.backing;
            File cacheFile = (File) (store.baseFile);
            cacheFile.delete();
            ((File) (store.backupFile)).delete();
            return;
        }
        default: {
            AssetMapping store2 = (AssetMapping) this.backing;
            File cacheFile = (File) (store2.baseFile);
            cacheFile.delete();
            ((File) (store2.backupFile)).delete();
            return;
        }
        }
    }

    @Override
    public void load(HashMap targetRef, SparseArray tracks) {
        int _switch = this.kind;

        switch (_switch) {
        case 1: {
            // Loading over unsaved in-memory changes fails this check.
            MediaChecks.checkState(!this.dirty);
            Cipher cipher0 = (Cipher) this.owner;
            LogTag store = (LogTag) this.backing;
            File left = (File) (store.baseFile);
            File cacheIndexFile = (File) (store.baseFile);
            File cacheTmpIndexFile = (File) (store.backupFile);
            // With neither file present the collections are left untouched, and nothing is cleared
            // or deleted.
            if (!left.exists() && !cacheTmpIndexFile.exists()) {
                return;
            }
            DataInputStream dataInputStream = null;
            readIndex:
            try {
                dataInputStream = null;
                // A surviving backup replaces the base file before reading.
                if (cacheTmpIndexFile.exists()) {
                    cacheIndexFile.delete();
                    cacheTmpIndexFile.renameTo(cacheIndexFile);
                }
                BufferedInputStream bufferedStream = new BufferedInputStream(new FileInputStream(cacheIndexFile));
                DataInputStream data = new DataInputStream(bufferedStream);
                dataInputStream = data;
                int version = data.readInt();
                // Any version outside 0 to 2 skips to the cleanup below.
                if (version >= 0 && version <= 2) {
                    int metaFlags = data.readInt();
                    // Flag bit 1 marks an encrypted body. Without a cipher, which is always the
                    // case from the File constructor, the index is discarded.
                    if ((metaFlags & 1) != 0) {
                        if (null == cipher0) {
                            // An encrypted index cannot be read without a cipher
                            MediaUtil.closeQuietly(data);
                            break readIndex;
                        }
                        // The 16-byte IV is stored in plain text ahead of the encrypted body.
                        byte[] initializationVector = new byte[16];
                        data.readFully(initializationVector);
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(initializationVector);
                        try {
                            Cipher cipher1 = cipher0;
                            SecretKeySpec keySpec = (SecretKeySpec) this.data;
                            int sdkInt = MediaUtil.SDK_INT;
                            // Mode 2 is Cipher.DECRYPT_MODE. A bad key or IV becomes an
                            // IllegalStateException, which the Throwable catch rethrows after
                            // closing the stream.
                            cipher1.init(2, keySpec, ivParameterSpec);
                        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                            throw new IllegalStateException(e);
                        }
                        // Everything after the IV is read through the cipher.
                        CipherInputStream cipherInputStream = new CipherInputStream(bufferedStream, cipher0);
                        DataInputStream data2 = new DataInputStream(cipherInputStream);
                        dataInputStream = data2;
                    }
                    int entryCount = dataInputStream.readInt();
                    int checksum = 0;
                    // Each entry is indexed both by key in the map and by id in the sparse array.
                    // A duplicate key or id overwrites the earlier one.
                    for (int i = 0; i < entryCount; ++i) {
                        MediaContent entry = PersistentCache.readEntry(version, dataInputStream);
                        String url = entry.key;
                        targetRef.put(url, entry);
                        tracks.put(entry.id, url);
                        checksum += PersistentCache.entryChecksum(entry, version);
                    }
                    int storedChecksum = dataInputStream.readInt();
                    // Requires the checksum to be the last thing in the file; any extra byte marks
                    // it invalid.
                    boolean doneReading = dataInputStream.read() == -1;
                    boolean checksumMatches = storedChecksum == checksum;
                    boolean valid = checksumMatches & doneReading;
                    MediaUtil.closeQuietly(dataInputStream);
                    // This is the only path that keeps the loaded entries.
                    if (valid) return;
                } else {
                    MediaUtil.closeQuietly(dataInputStream);
                }
            } catch (IOException e) {
                if (dataInputStream != null) MediaUtil.closeQuietly(dataInputStream);
            } catch (Throwable e) {
                if (dataInputStream != null) MediaUtil.closeQuietly(dataInputStream);
                throw e;
            }
            // Clears entries already added before the failure, and deletes both files so a corrupt
            // index is dropped rather than read again. For example, a file whose stored checksum
            // differs from the recomputed sum ends here empty.
            targetRef.clear();
            tracks.clear();
            cacheIndexFile.delete();
            cacheTmpIndexFile.delete();
            return;
        }
        default: {
            // Exo-content branch, mirroring the kind 1 branch step by step.
            ExoChecks.checkState(!this.dirty);
            Cipher cipher0 = (Cipher) this.owner;
            AssetMapping store2 = (AssetMapping) this.backing;
            File left2 = (File) (store2.baseFile);
            File cacheIndexFile = (File) (store2.baseFile);
            File cacheTmpIndexFile = (File) (store2.backupFile);
            if (!left2.exists() && !cacheTmpIndexFile.exists()) {
                return;
            }
            DataInputStream dataInputStream = null;
            readIndex:
            try {
                dataInputStream = null;
                if (cacheTmpIndexFile.exists()) {
                    cacheIndexFile.delete();
                    cacheTmpIndexFile.renameTo(cacheIndexFile);
                }
                BufferedInputStream bufferedStream = new BufferedInputStream(new FileInputStream(cacheIndexFile));
                DataInputStream data = new DataInputStream(bufferedStream);
                dataInputStream = data;
                int version = data.readInt();
                if (version >= 0 && version <= 2) {
                    int metaFlags = data.readInt();
                    // Same rule as kind 1: an encrypted body needs a cipher, and with none the
                    // index is discarded.
                    if ((metaFlags & 1) != 0) {
                        if (null == cipher0) {
                            // An encrypted index cannot be read without a cipher
                            ExoUtil.closeQuietly(data);
                            break readIndex;
                        }
                        byte[] initializationVector = new byte[16];
                        data.readFully(initializationVector);
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(initializationVector);
                        try {
                            Cipher cipher1 = cipher0;
                            SecretKeySpec keySpec = (SecretKeySpec) this.data;
                            int sdkInt = ExoUtil.SDK_INT;
                            cipher1.init(2, keySpec, ivParameterSpec);
                        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                            throw new IllegalStateException(e);
                        }
                        CipherInputStream cipherInputStream = new CipherInputStream(bufferedStream, cipher0);
                        DataInputStream data2 = new DataInputStream(cipherInputStream);
                        dataInputStream = data2;
                    }
                    int entryCount = dataInputStream.readInt();
                    int checksum = 0;
                    // Entries are read with the version from the header, so versions 0 and 1 go
                    // through the length-only conversion.
                    for (int i = 0; i < entryCount; ++i) {
                        ExoContent entry = PersistentCache.readExoEntry(version, dataInputStream);
                        String url = entry.key;
                        targetRef.put(url, entry);
                        tracks.put(entry.id, url);
                        checksum += PersistentCache.entryChecksum(entry, version);
                    }
                    int storedChecksum = dataInputStream.readInt();
                    boolean doneReading = dataInputStream.read() == -1;
                    boolean checksumMatches = storedChecksum == checksum;
                    boolean valid = checksumMatches & doneReading;
                    ExoUtil.closeQuietly(dataInputStream);
                    // As in kind 1, anything but a matching checksum with no trailing bytes
                    // reaches the cleanup.
                    if (valid) return;
                } else {
                    ExoUtil.closeQuietly(dataInputStream);
                }
            } catch (IOException e) {
                if (dataInputStream != null) ExoUtil.closeQuietly(dataInputStream);
            } catch (Throwable e) {
                if (dataInputStream != null) ExoUtil.closeQuietly(dataInputStream);
                throw e;
            }
            targetRef.clear();
            tracks.clear();
            cacheIndexFile.delete();
            cacheTmpIndexFile.delete();
            return;
        }
        }
    }

    /**
     * Any update or removal marks the index for the next storeIncremental.
     */
    @Override
    public void onUpdate(MediaContent cacheEntry) {
        this.dirty = true;
    }

    @Override
    public void onRemove(MediaContent cacheEntry, boolean zs) {
        this.dirty = true;
    }

    @Override
    public void onRemove(ExoContent cacheEntry, boolean zs) {
        this.dirty = true;
    }

    @Override
    public void onUpdate(ExoContent cacheEntry) {
        this.dirty = true;
    }

    public void close() {
        // Here `dirty` means closed. It is checked and set under the tracker's lock, so only the
        // first call goes on to release the sink and editor, outside the lock.
        synchronized ((HttpCache) this.holder) {
            if (this.dirty) {
                return;
            }
            this.dirty = true;
        }
        IoUtils.closeQuietly((Sink) this.data);
        try {
            ((Editor) this.owner).abort();
        } catch (Exception e) {
            // Only I/O failures while aborting are ignored
            if (!(e instanceof IOException)) {
                // Only IOException from abort is ignored; other exceptions propagate.
                throw e;
            }
        }
    }

    /**
     * Returns a bit set: 1 when adRequestCall.p reports true, and 2 when some changed pointer
     * moved and was consumed. Both together give 3. A nested call made while one is running
     * returns 0 at once.
     */
    public int process(com.moloco.sdk.acm.eventprocessing.c_2 sdkEvent, PositionCalculator sdkParam, boolean isDebug) {
        F_2 adRequestCall = (F_2) this.data;
        HitResult sdkErrorBuffer = (HitResult) this.holder;
        if (this.dirty) return 0;
        int movedResult;
        int consumedResult = 0;
        try {
            this.dirty = true;
            // The changes for this event come back as the primary map of the returned holder,
            // keyed by long and holding PointerChange values.
            StatefulHolder statefulHolder = ((DataCopier) this.backing).updateBidEntries(sdkEvent, sdkParam);
            LongSparseMap cache = (LongSparseMap) (statefulHolder.primary);
            // Hit-test every change only when nothing is or was pressed
            boolean shouldRemoveAll = true;
            for (int index = 0, totalSize = cache.size(); index < totalSize; ++index) {
                PointerChange impl = (PointerChange) cache.valueAt(index);
                if (impl.pressed || impl.previousPressed) {
                    shouldRemoveAll = false;
                    break;
                }
            }
            for (int index = 0, totalSize = cache.size(); index < totalSize; ++index) {
                PointerChange impl = (PointerChange) cache.valueAt(index);
                // When any pointer is or was pressed, only changes passing the b_2.s check are
                // hit-tested.
                if (shouldRemoveAll || android.support.v4.media.session.b_2.s(impl)) {
                    boolean isTouch = impl.type == 1;
                    ((androidx.compose.ui.node.a_2) this.owner).r(impl.position, (HitResult) this.holder, isTouch, true);
                    // r fills the shared HitResult. Clearing it after handing it to l keeps each
                    // change's hits separate.
                    if (!sdkErrorBuffer.isEmpty()) {
                        adRequestCall.l(impl.id, sdkErrorBuffer);
                        sdkErrorBuffer.clear();
                    }
                }
            }
            ((m) (adRequestCall.d)).s();
            movedResult = adRequestCall.p(statefulHolder, isDebug) ? 1 : 0;
            // The moved-and-consumed check runs only when the holder is not registered.
            if (!statefulHolder.registered) {
                for (int index = 0, totalSize = cache.size(); index < totalSize; ++index) {
                    PointerChange impl2 = (PointerChange) cache.valueAt(index);
                    long previousPosition = impl2.previousPosition;
                    // A change counts as moved when its position minus its previous position is
                    // not the zero offset.
                    if (!Offsets.isEqual(Offsets.minus(impl2.position, previousPosition), Offsets.ZERO) && impl2.isConsumed()) {
                        consumedResult = 2;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // Resets the guard before rethrowing so a failed call does not block later ones.
            this.dirty = false;
            throw e;
        }
        int result = movedResult | consumedResult;
        this.dirty = false;
        return result;
    }

    public void releaseResources() {
        // Does nothing while process is running.
        if (this.dirty) return;
        ((LongSparseMap) ((DataCopier) this.backing).target).clear();
        m mraidAdContext = (m) (((F_2) this.data).d);
        NodeList nodeList0 = (NodeList) mraidAdContext.c;
        int length = nodeList0.size;
        // The do-while runs only when the list is non-empty. It cancels every node before the list
        // is cleared.
        if (length > 0) {
            Object[] items = nodeList0.items;
            int index = 0;
            do {
                ((PointerNode) items[index]).cancel();
                ++index;
            } while (index < length);
        }
        ((NodeList) (mraidAdContext.c)).clear();
    }
}
