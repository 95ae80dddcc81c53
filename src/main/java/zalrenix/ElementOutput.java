/*
 * Callbacks for a reader of id-tagged elements: getElementType and isTopLevelElement classify ids,
 * one method per value kind receives decoded values, and master elements get separate start and
 * end calls.
 */
package zalrenix;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public interface ElementOutput {
    int getElementType(int id);

    void onFloatElement(int id, double value) throws ParserException;

    void onBinaryElement(int id, int size, ByteStream input) throws IOException, InterruptedException;

    void onIntegerElement(int id, long value) throws ParserException;

    void onMasterElementStart(int id, long position, long size) throws ParserException;

    void onStringElement(int id, String value) throws ParserException;

    boolean isTopLevelElement(int id);

    void onMasterElementEnd(int id) throws ParserException;
}
