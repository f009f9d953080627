/**
 * Thrown by GraphCanvas.allCalc when a function gives a value that is not finite.
 */
public class MyOverFlowException extends Exception
{
}
