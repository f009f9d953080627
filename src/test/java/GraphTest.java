/*
 * Drives the program as a user would: start calls Graph.main and takes the first component of the
 * showing frame titled "Graph", and update types a volume into param1 and fires an action event on
 * submit through the event queue. The tests then read graphCanvas1's bounds and value arrays, or
 * look for a showing MyDialog by its title. closeWindows disposes every window after each test, so
 * frames and dialogs left by one test never reach the next one's searches.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import org.junit.After;
import org.junit.Test;

/** Runs the program through Graph.main and its 更新 button; needs a display (Xvfb). */
public class GraphTest
{
	@After
	public void closeWindows()
	{
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	private static Graph start(String... args)
	{
		Graph.main(args);
		for (Frame f : Frame.getFrames()) {
			// Frame.getFrames can still list frames disposed by earlier tests, so only a showing
			// frame counts.
			if (f.isShowing() && f.getTitle().equals("Graph")) {
				return (Graph) f.getComponent(0);
			}
		}
		throw new AssertionError("no Graph frame");
	}

	/** Presses 更新 on the event thread, as a click does, after any paint already queued. */
	private static void update(Graph graph, String volume) throws Exception
	{
		graph.param1.setText(volume);
		// invokeAndWait returns only after the handler has run, so the caller's assertions see its
		// results.
		EventQueue.invokeAndWait(() -> graph.submit.dispatchEvent(
				new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, "")));
	}

	private static boolean dialogShown(String title)
	{
		for (Window w : Window.getWindows()) {
			if (w instanceof MyDialog && w.isShowing() && ((MyDialog) w).getTitle().equals(title)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void mainAppliesFlagsAndIgnoresOneWithoutValue() throws Exception
	{
		// The first pair turns the automatic minimum off, and the trailing flag has no value, so
		// it must leave that setting as it was.
		Graph graph = start("-yMinAuto", "0", "-yMin", "5", "-yMinAuto");
		update(graph, "2");
		assertFalse(graph.graphCanvas1.yMinAuto);
		assertEquals(5.0, graph.graphCanvas1.yMin, 0.0);
		assertEquals(96 * 4 / 27.0, graph.graphCanvas1.yMax, 0.05);
	}

	@Test
	public void appletParameterZeroTurnsAutomaticScalingOff()
	{
		Graph graph = new Graph() {
			public String getParameter(String name)
			{
				// Every parameter other than GRAPHNUM reads "0".
				return name.equals("GRAPHNUM") ? "4" : "0";
			}
		};
		graph.init();
		assertFalse(graph.graphCanvas1.yMinAuto);
		assertFalse(graph.graphCanvas1.yMaxAuto);
	}

	@Test
	public void newVolumeRecomputesCurvesAndAutomaticMaximum() throws Exception
	{
		Graph graph = start();
		update(graph, "2");
		double[][] before = graph.graphCanvas1.value;
		double yMax = graph.graphCanvas1.yMax;
		update(graph, "1");
		// Changing the volume from 2 to 1 must double both the automatic maximum and function 1,
		// and must leave function 2 untouched.
		assertEquals(2 * yMax, graph.graphCanvas1.yMax, 1e-9);
		assertEquals(2 * before[1][30], graph.graphCanvas1.value[1][30], 1e-9);
		assertEquals(20.0, graph.graphCanvas1.value[3][0], 1e-9);
		assertEquals(before[2][30], graph.graphCanvas1.value[2][30], 0.0);
	}

	@Test
	public void overflowShowsDialogAndKeepsCurves() throws Exception
	{
		Graph graph = start();
		update(graph, "2");
		double[][] before = graph.graphCanvas1.value;
		update(graph, "0");
		assertTrue(dialogShown("すみません"));
		// allCalc throws before it assigns value, so the same array object stays.
		assertSame(before, graph.graphCanvas1.value);
	}

	@Test
	public void badInputShowsDialogAndKeepsVolume() throws Exception
	{
		Graph graph = start();
		update(graph, "abc");
		assertTrue(dialogShown("入力値エラー"));
		assertEquals(UserFunction.function2(1.0), UserFunction.function1(1.0), 1e-9);
		assertNotNull(graph.graphCanvas1.value);
	}

	@Test
	public void userFunctionRejectsNumbersOutsideNFunc()
	{
		UserFunction.setNFunc(4);
		try {
			// 5 exceeds the 4 functions just set.
			UserFunction.function(5, 0.0);
			fail();
		} catch (IllegalArgumentException e) {
		}
		assertNull(UserFunction.getLabel(0));
		assertNull(UserFunction.getLabel(5));
		assertEquals("分布容積変更時のAUC", UserFunction.getLabel(3));
	}
}
