/*
 * Shows the minimal call order for PDF output: configure a PrintProforPDF with the definition
 * folder and file, data type, data file, output path and document metadata, then call Execute once
 * and print its code with the message.
 */
import jp.co.dalvalio.pp.pdf.PrintProforPDF;

/**
 * Makes target/invoice.pdf from the sample definition example/invoice.def and the data file
 * example/invoice.csv (Shift_JIS CSV with a title line), then prints the return code and message.
 * Run it from the project folder.
 */
public class InvoiceExample {
	public static void main(String[] args) {
		PrintProforPDF pp = new PrintProforPDF();
		pp.setDefDatStrage("example/");
		pp.setDefFileName("invoice.def");
		pp.setDataType(1);
		pp.setDataFileName("invoice.csv");
		pp.setPDFFileName("target/invoice.pdf");
		pp.setPDFFileTitle("Invoice");
		pp.setPDFFileAuthor("PrintPro for PDF example");
		int iRet = pp.Execute();
		System.out.println(iRet + " " + pp.getReturnMessage());
	}
}
