import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Plots UserFunction's functions 1 to getNFunc() over the time range, each in its colour.
 */
public class GraphCanvas extends Canvas
{
	/** Number of intervals the time range is cut into. */
	private static final int N = 100;
	private static final int LEFT = 40, RIGHT = 10, TOP = 10, BOTTOM = 20;

	double xMin, xMax, yMin, yMax;
	boolean yMinAuto, yMaxAuto;
	/** value[i][j] is function i at the j-th x; null until the first calculation. */
	double[][] value;

	public void setXMin(double xMin)
	{
		this.xMin = xMin;
	}

	public void setXMax(double xMax)
	{
		this.xMax = xMax;
	}

	public void setYMinMaxValue(double yMin, double yMax)
	{
		this.yMin = yMin;
		this.yMax = yMax;
	}

	public void setYAuto(boolean yMinAuto, boolean yMaxAuto)
	{
		this.yMinAuto = yMinAuto;
		this.yMaxAuto = yMaxAuto;
	}

	/**
	 * Evaluates every function over the time range and sets the automatic bounds. A value that is
	 * not finite throws, and the curves computed before stay.
	 */
	public void allCalc() throws MyOverFlowException
	{
		double[][] v = new double[UserFunction.getNFunc() + 1][N + 1];
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (int i = 1; i < v.length; i++) {
			for (int j = 0; j <= N; j++) {
				v[i][j] = UserFunction.function(i, xMin + (xMax - xMin) * j / N);
				if (!Double.isFinite(v[i][j])) {
					throw new MyOverFlowException();
				}
				min = Math.min(min, v[i][j]);
				max = Math.max(max, v[i][j]);
			}
		}
		value = v;
		if (yMinAuto) {
			yMin = min;
		}
		if (yMaxAuto) {
			yMax = max;
		}
	}

	public void paint(Graphics g)
	{
		if (value == null) {
			try {
				allCalc();
			} catch (MyOverFlowException e) {
				return;
			}
		}
		int w = getSize().width - LEFT - RIGHT;
		int h = getSize().height - TOP - BOTTOM;
		g.setColor(Color.black);
		g.drawLine(LEFT, TOP, LEFT, TOP + h);
		g.drawLine(LEFT, TOP + h, LEFT + w, TOP + h);
		g.drawString(format(yMax), 0, TOP + 10);
		g.drawString(format(yMin), 0, TOP + h);
		g.drawString(format(xMin), LEFT, TOP + h + 15);
		g.drawString(format(xMax), LEFT + w - 20, TOP + h + 15);

		g.clipRect(LEFT, TOP, w + 1, h + 1);
		Color[] graphColor = UserFunction.getGraphColor();
		for (int i = 1; i < value.length; i++) {
			g.setColor(graphColor[i]);
			for (int j = 0; j < N; j++) {
				g.drawLine(LEFT + w * j / N, TOP + y(value[i][j], h),
						LEFT + w * (j + 1) / N, TOP + y(value[i][j + 1], h));
			}
		}
	}

	/** Pixels from the top of the plot down to v. */
	private int y(double v, int h)
	{
		return (int) Math.round(h * (yMax - v) / (yMax - yMin));
	}

	private static String format(double v)
	{
		return String.valueOf(Math.round(v * 100) / 100.0);
	}
}
