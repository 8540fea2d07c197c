package app.message.model;

/**
 * Where a message sits along one axis: the H constants across, the V constants up and down.
 */
public enum Alignment {

   /**
    * A horizontal anchor takes an H constant, and a vertical one a V constant.
    */
   HStart,
   HCenter,
   HEnd,
   VTop,
   VCenter,
   VEnd
}
