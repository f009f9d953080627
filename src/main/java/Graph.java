/*
 * Builds a fixed-layout applet that plots curves from UserFunction against time, with one
 * parameter entered in a text field. init places the widgets, reads the YMINI_AUTO, YMAX_AUTO and
 * GRAPHNUM host parameters, sets the axis ranges and curve count, then has setCurrentValue copy
 * the field into the array that UserFunction reads. Each button press re-runs setCurrentValue,
 * recalculates the canvas and repaints it, and main supplies its own host so the same code runs in
 * a window.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class Graph extends Applet
{
  private static final boolean DEV = false;
  /**
   * Slot 1 holds the text field value, and this same array is handed to UserFunction, so later
   * writes here are what its formulas read.
   */
  private double[] param = new double[31];

	public void init()
	{
		setLayout(null);
		setBackground(Color.white);
		setSize(551,616);
		label1.setText("分布容積(L/kg 体重）");
		add(label1);
		label1.setBounds(84,516,110,20);
		param1.setText("2");
		add(param1);
		param1.setBounds(216,516,80,20);
		submit.setLabel("更新");
		add(submit);
		submit.setBackground(Color.lightGray);
		submit.setBounds(84,480,80,20);
		add(legend1);
		legend1.setBounds(336,468,144,120);
		add(graphCanvas1);
		graphCanvas1.setBounds(60,24,432,408);
		label2.setText("グラフの縦軸は血中濃度（μg/mL）、横軸は時間(hr)");
		add(label2);
		label2.setBounds(84,444,300,24);
		SymAction lSymAction = new SymAction();
		submit.addActionListener(lSymAction);

    boolean yMinAuto = false;
    boolean yMaxAuto = false;

    // Each parameter must be present and an integer, or Integer.valueOf throws, and only the value
    // 1 turns auto-scaling on.
    if (Integer.valueOf(getParameter("YMINI_AUTO")).intValue() == 1) {
      yMinAuto = true;
    }
    if (Integer.valueOf(getParameter("YMAX_AUTO")).intValue() == 1) {
      yMaxAuto = true;
    }
    graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		double yMin = 0.0;
		double yMax = 20.0;
		graphCanvas1.setYMinMaxValue(yMin, yMax);

		// Number of curves the functions and labels accept; UserFunction rejects indexes above it.
		int nFunc = Integer.valueOf(getParameter("GRAPHNUM")).intValue();
		UserFunction.setNFunc(nFunc);

		setCurrentValue();
	}

	public static void main(String[] args)
  {
    Frame f = new Frame("Graph");
    Graph graph = new Graph();
    // Outside a browser main is the host: it answers the parameters that init reads.
    graph.setStub(new AppletStub() {
      public String getParameter(String name) {
        return name.equals("GRAPHNUM") ? "4" : "1";
      }
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    graph.init();

    boolean yMinAuto = true;
    boolean yMaxAuto = true;
		double yMin = 0.0;
		double yMax = 0.0;

    for(int i = 0; i < args.length; i++) {
      if (args[i].compareTo("-yMinAuto") == 0) {
        // The pre-increment consumes the flag's value, only 0 turns auto off, and a flag with
        // nothing after it is ignored.
        if (++i < args.length && Integer.valueOf(args[i]).intValue() == 0) {
          yMinAuto = false;
        }
      }
      else if (args[i].compareTo("-yMaxAuto") == 0) {
        if (++i < args.length && Integer.valueOf(args[i]).intValue() == 0) {
          yMaxAuto = false;
        }
      }
      else if (args[i].compareTo("-yMin") == 0) {
        if (++i < args.length) {
          yMin = Double.valueOf(args[i]).doubleValue();
        }
      }
      else if (args[i].compareTo("-yMax") == 0) {
        if (++i < args.length) {
          yMax = Double.valueOf(args[i]).doubleValue();
        }
      }
    }
    // Overrides what init set from the stub, so with no arguments both ends are automatic and the
    // fixed range is 0 to 0.
    graph.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		graph.graphCanvas1.setYMinMaxValue(yMin, yMax);

    graph.start();
    f.add("Center", graph);
    f.setSize(551,616);
    f.show();
  }

	public void setCurrentValue(){
	  try {
		  graphCanvas1.setXMax(7.0);
		  graphCanvas1.setXMin(0.0);

  		// With the default text "2" this stores 2.0 in slot 1, while a non-numeric entry jumps to
  		// the dialog and leaves the old value in place.
  		param[1]=Double.valueOf(param1.getText()).doubleValue();
  		UserFunction.setParam(param);
	  } catch (NumberFormatException e){
      Frame f = MyUtil.getFrame(this);
      MyDialog myDialog = new MyDialog(f, "入力値エラー", "正しい値を入力してください");
      myDialog.setSize(220, 35);
      myDialog.setVisible(true);
	  }
	}

	Label label1 = new Label();
	TextField param1 = new TextField();
	Button submit = new Button();
	Legend legend1 = new Legend();
	GraphCanvas graphCanvas1 = new GraphCanvas();
	Label label2 = new Label();

	void submit_ActionPerformed(ActionEvent event)
	{
		// setCurrentValue handles its own parse errors, so recalculation still runs, using the
		// previous parameter.
		setCurrentValue();
	  try {
		  graphCanvas1.allCalc();
		} catch (MyOverFlowException e) {
      Frame f = MyUtil.getFrame(this);
      String msg = "もう少し小さな値でお願いします．";
      MyDialog myDialog = new MyDialog(f, "すみません", msg);
      myDialog.setSize(250, 35);
      myDialog.setVisible(true);
		}
		// Repaints even after an overflow, showing whatever the canvas holds.
		graphCanvas1.repaint();
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == submit)
				submit_ActionPerformed(event);
		}
	}
}
