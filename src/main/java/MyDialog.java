import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Dialog, not modal, that shows a message; closing its window disposes it.
 */
public class MyDialog extends Dialog
{
	public MyDialog(Frame owner, String title, String message)
	{
		super(owner, title, false);
		add(new Label(message));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event)
			{
				dispose();
			}
		});
	}
}
