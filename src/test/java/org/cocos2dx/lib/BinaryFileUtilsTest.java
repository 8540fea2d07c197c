/*
 * Checks the binary readers against the same twelve bytes, once as an absolute file path and once
 * as an "assets/" path. The readers are whole-file reads, ranged reads and reads of the last two
 * integers. Missing files give null or {0, 0}. readSegment returns null whenever the requested
 * range does not fit inside the array.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinaryFileUtilsTest {
    /**
     * A new temporary folder is made for each test and deleted afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Twelve bytes: the last two integers come from offsets 4 to 11, and the ranged read at offset
     * 4 falls inside the same span.
     */
    private static final byte[] TAIL = {9, 9, 9, 9, 1, 2, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0x7f};

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void readsAFileByAbsolutePath() throws Exception {
        File file = folder.newFile("tail.bin");
        Files.write(file.toPath(), TAIL);
        String path = file.getAbsolutePath();

        assertArrayEquals(new int[] {513, Integer.MAX_VALUE}, BinaryFileUtils.getLastTwoIntegers(path));
        // Offset 4 with length 3 returns the bytes at indexes 4, 5 and 6.
        assertArrayEquals(new byte[] {1, 2, 0}, BinaryFileUtils.loadData(path, 4, 3));
        assertArrayEquals(TAIL, BinaryFileUtils.openFile(path));
        // A file that does not exist gives {0, 0} rather than an exception.
        assertArrayEquals(new int[] {0, 0}, BinaryFileUtils.getLastTwoIntegers(new File(folder.getRoot(), "none").getPath()));
    }

    @Test
    public void readsAFileFromAssets() throws Exception {
        byte[] whole = BinaryFileUtils.openFile("assets/data/tail.bin");
        assertArrayEquals(TAIL, whole);
        assertArrayEquals(new int[] {513, Integer.MAX_VALUE}, BinaryFileUtils.getLastTwoIntegers("assets/data/tail.bin"));
        assertArrayEquals(new byte[] {9, 9}, BinaryFileUtils.loadData("assets/data/tail.bin", 0, 2));
        // Without the "assets/" prefix the same file is not found, so the result is null.
        assertNull(BinaryFileUtils.openFile("data/tail.bin"));
        assertNull(BinaryFileUtils.openFile("assets/data/missing.bin"));
    }

    @Test
    public void readSegmentKeepsToTheArray() {
        byte[] data = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        // Offset 4 with length 6 ends exactly at the last index, 9, so all six bytes are returned.
        assertArrayEquals(new byte[] {4, 5, 6, 7, 8, 9}, BinaryFileUtils.readSegment(data, 4, 6));
        // Offset 4 plus length 7 is 11, past the 10-byte array, so the result is null rather than
        // a partial copy.
        assertNull(BinaryFileUtils.readSegment(data, 4, 7));
        assertNull(BinaryFileUtils.readSegment(data, -1, 2));
        assertNull(BinaryFileUtils.readSegment(null, 0, 1));
        assertNull(BinaryFileUtils.readSegment(data, 2, -1));
    }
}
