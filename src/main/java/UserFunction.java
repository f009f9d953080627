/*
 * Holds the curve formulas, their labels and colours as static state shared by the whole program,
 * indexed from 1. Graph sets the curve count and the parameter array, and callers then ask
 * function for a curve's value at a given time.
 */
import java.awt.Color;

abstract class UserFunction{
	private static double[] param;
	private static int nFunc;
	
	private static final String[] label = new String[6];
	private static final Color[] graphColor = new Color[6];

	static {
	  label[1] = "分布容積変更時";
	  label[2] = "分布容積=2.0(L/kg)の時";
	  label[3] = "分布容積変更時のAUC";
	  label[4] = "分布容積=2.0(L/kg)の時のAUC";
	  
	  graphColor[1] = Color.red;
	  graphColor[2] = Color.blue;
	  graphColor[3] = Color.yellow;
	  graphColor[4] = Color.green;
	}
	/**
	 * function
	 * @param funcNo 1..
	 * @param x x value
	 * @return f(x)
	 */
  public static double function(int funcNo, double x) throws IllegalArgumentException {
    // Index 0 passes this check and falls through to the default, returning 0.0.
    if (funcNo < 0 || nFunc < funcNo) {
      throw new IllegalArgumentException();
    }
    switch (funcNo) {
	    case 1:
	      return function1(x);
	    case 2:
	      return function2(x);
	    case 3:
	      return function3(x);
	    case 4:
	      return function4(x);
	    case 5:
	      return function5(x);
	    default:
	      return 0.0;
    }
  }

	public static double function1(double x){
		double retValue =0;
		// With slot 1 at 2.0 the factor is 96/(2·0.5)=96, matching function2, and at x=1 the
		// bracket is about 0.368−0.223, giving roughly 13.9.
		retValue = 
			(96.00000000000001 / (param[1]*0.5))
			*( 
				Math.pow(Math.E,-1*x) - Math.pow( Math.E, -1.5*x)
			) ;
		return retValue;
	}
	public static double function2(double x){
		double retValue = 0;
		retValue = 
			96.00000000000001
			*( 
				Math.pow(Math.E,-1*x) - Math.pow( Math.E, -1.5*x)
			);
		return retValue;
	}
	public static double function3(double x){
		double retValue = 0;
		// Evaluated left to right in double arithmetic: with slot 1 at 2.0, 64/2·10/32 gives 10,
		// the constant returned by function4.
		retValue = 64 / param[1] * 10 / 32;
		return retValue;
	}
	
	public static double function4(double x){
		double retValue = 0;
		retValue = 10;
		return retValue;
	}

	public static double function5(double x){
		double retValue = 0;
		retValue = param[1];
		return retValue;
	}

	public static Color[] getGraphColor() {
	  return graphColor;
  }

  /**
   * Returns null for any index outside 1 to nFunc.
   */
  public static String getLabel(int i) {
    if (i < 1 || nFunc < i) {
      return null;
    }
    return label[i];
  }

  public static int getNFunc() {
    return nFunc;
  }

  public static void setNFunc(int nFunc) {
    UserFunction.nFunc = nFunc;
  }

  public static void setParam(double[] param) {
    UserFunction.param = param;
  }
}
