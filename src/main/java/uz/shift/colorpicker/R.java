package uz.shift.colorpicker;

public final class R {
  private R() {}
  
  public static final class attr {
    public static final int colors = 2130968739;
    
    public static final int orientation = 2130968981;
    
    public static final int selectedColorIndex = 2130969051;
    
    private attr() {}
  }
  
  public static final class styleable {
    public static final int[] LineColorPicker = new int[] { 2130968739, 2130968981, 2130969051 };
    
    public static final int LineColorPicker_colors = 0;
    
    public static final int LineColorPicker_orientation = 1;
    
    public static final int LineColorPicker_selectedColorIndex = 2;
    
    private styleable() {}
  }
  
  public static final class id {
    public static final int horizontal = 2131361957;
    
    public static final int vertical = 2131362224;
    
    private id() {}
  }
}
