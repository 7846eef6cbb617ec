// The activity graph's tooltip: over a drawn activity that carries run data, the ToolTip group shows
// its name, type, begin and end time, status and transaction id beside the mouse.
var svgRoot;
var trueCoords;

function Init(evt) {
  svgRoot = evt.target.ownerDocument.documentElement;
  trueCoords = svgRoot.createSVGPoint();
}

function GetTrueCoords(evt) {
  var matrix = svgRoot.getScreenCTM();
  trueCoords.x = (evt.clientX - matrix.e) / matrix.a;
  trueCoords.y = (evt.clientY - matrix.f) / matrix.d;
}

function ShowTooltip(evt, show) {
  var doc = svgRoot.ownerDocument;
  var tip = doc.getElementById("ToolTip");
  var target = evt.target;
  if (!show || !target.getAttribute || !target.getAttribute("status")) {
    tip.setAttribute("display", "none");
    return;
  }
  var fields = ["id", "type", "beginTime", "endTime", "status", "txid"];
  var spans = ["tipTitle", "tipType", "tipBeginTime", "tipEndTime", "tipStatus", "tipTxid"];
  for (var i = 0; i < fields.length; i++) {
    doc.getElementById(spans[i]).firstChild.nodeValue = target.getAttribute(fields[i]) || "";
  }
  tip.setAttribute("transform", "translate(" + (trueCoords.x + 10) + "," + (trueCoords.y + 10) + ")");
  tip.setAttribute("display", "inline");
}
