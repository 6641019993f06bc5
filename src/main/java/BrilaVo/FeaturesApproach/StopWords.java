package BrilaVo.FeaturesApproach;

import org.apache.lucene.analysis.CharArraySet;
import org.apache.lucene.analysis.en.EnglishAnalyzer;

/**
 * English stop words, left out of the gloss words compared by the features measures.
 */
public class StopWords {

    private CharArraySet stopWords = EnglishAnalyzer.ENGLISH_STOP_WORDS_SET;

    /**
     * @param token a lowercased token.
     * @return true when the token is a stop word.
     */
    public boolean isStopWord(String token) {
        return stopWords.contains(token);
    }
}
