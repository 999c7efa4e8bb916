package app.core.common.logging;

/**
 * Where a search logs what it matched: the count of patterns, the input, the results and one
 * more text.
 */
public interface LogSink {
    void log(int patternCount, String inputText, String results, String extra);
}
