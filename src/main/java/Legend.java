import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Shows, one row each, every labelled function's colour and its label.
 */
public class Legend extends Canvas
{
	public void paint(Graphics g)
	{
		// The longest label fits the 144 pixels that Graph gives the legend only in a small font.
		g.setFont(g.getFont().deriveFont(9f));
		Color[] graphColor = UserFunction.getGraphColor();
		int y = 20;
		for (int i = 1; i <= UserFunction.getNFunc(); i++) {
			String label = UserFunction.getLabel(i);
			if (label == null) {
				continue;
			}
			g.setColor(graphColor[i]);
			g.fillRect(0, y - 5, 10, 4);
			g.setColor(Color.black);
			g.drawString(label, 13, y);
			y += 28;
		}
	}
}
