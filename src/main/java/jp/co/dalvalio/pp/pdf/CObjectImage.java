/*
 * Places one image file on the PDF at the record's lower-left position and size. When the mode
 * passed to setPDF is 1, the file is first decoded with ImageIO and written out as a temporary
 * PNG, and the PDF gets that file instead.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/*****************************************************************************
					Name    :   CObjectImage.java
					Note    :   画像ファイルを配置する
****************************************************************************/
class CObjectImage {

	private PDF pdf;

	// JAIモード（1:ppfp.properties あり）
	private byte bJAIMode = 0;

	// PDFを設定する
	void setPDF(PDF Out_PDF, byte bMode) {
		pdf = Out_PDF;
		bJAIMode = bMode;
	}

	// 画像を1つ分配置する（左下が基準）
	void drawImage(CDataImage IData) throws CPPFPException {
		try {
			String szPath = IData.getImageFilePath();
			// JAIモードでは画像を Java のイメージ入出力で読み、PNGとして渡す
			if (bJAIMode == 1) {
				BufferedImage image = ImageIO.read(new File(szPath));
				if (image != null) {
					File pngFile = File.createTempFile("ppfpimg", ".png");
					// The finally block deletes the temporary file even when drawing throws, and
					// the return stops the original path from being drawn as well.
					try {
						ImageIO.write(image, "png", pngFile);
						pdf.drawImage(pngFile.getPath(), IData.getImagePosX(), IData.getImagePosY(),
								IData.getImageSizeX(), IData.getImageSizeY());
					} finally {
						pngFile.delete();
					}
					return;
				}
			}
			pdf.drawImage(szPath, IData.getImagePosX(), IData.getImagePosY(),
					IData.getImageSizeX(), IData.getImageSizeY());
		} catch (Exception e) {
			// Read, write and draw failures are all reported as the single code 860.
			throw new CPPFPException(860);
		}
	}
}
