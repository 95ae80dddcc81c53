/*
 * Holds three optional Lyric variants of one song: qrc, lrc and pronounce.
 */
package zalrenix

data class LyricData(val qrc: Lyric?, val lrc: Lyric?, val pronounce: Lyric?)
