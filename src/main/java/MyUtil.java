import java.awt.Component;
import java.awt.Frame;

public class MyUtil
{
	/**
	 * @return the Frame among the component's parents, or null where there is none
	 */
	public static Frame getFrame(Component component)
	{
		while (component != null && !(component instanceof Frame)) {
			component = component.getParent();
		}
		return (Frame) component;
	}
}
