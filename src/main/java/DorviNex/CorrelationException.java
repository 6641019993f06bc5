package DorviNex;

/**
 * Exception class for correlations in the package {@link DorviNex}
 *
 */
public class CorrelationException extends Exception{
	/**
	 * Checked exception, so callers must catch or declare it.
	 */
	public CorrelationException(String message)
	{
		super(message);
	}
}
