ADD JAR target/hive-udf.jar;
CREATE TEMPORARY FUNCTION hello_udf AS 'LanmeRo.HelloUDF';
CREATE TEMPORARY FUNCTION cudf AS 'LanmeRo.CUDF';
CREATE TEMPORARY FUNCTION split_commas AS 'LanmeRo.Lxw1234RalvaBex';
CREATE TEMPORARY FUNCTION loc2id AS 'Loc2ID.Loc2ID_2';
CREATE TEMPORARY FUNCTION gudf_rate AS 'GUDF.GUDF_2';
CREATE TEMPORARY FUNCTION ralvabex_rate AS 'RalvaBex.Rate';
CREATE TEMPORARY FUNCTION ralvabex_ratio AS 'RalvaBex.Ratio';
CREATE TEMPORARY FUNCTION read_file AS 'Read_file.Read_file_2';
CREATE TEMPORARY FUNCTION udf2_rate AS 'UDF2.Rate';
CREATE TABLE IF NOT EXISTS example_input (from_curr string, to_curr string, curr_date string, country string, fallback string)
ROW FORMAT DELIMITED FIELDS TERMINATED BY ',' STORED AS TEXTFILE;
LOAD DATA LOCAL INPATH 'example_input.csv' OVERWRITE INTO TABLE example_input;
SELECT from_curr, to_curr, curr_date,
       gudf_rate(from_curr, to_curr, curr_date), ralvabex_rate(from_curr, to_curr, curr_date),
       ralvabex_ratio(from_curr, to_curr, curr_date), udf2_rate(from_curr, to_curr, curr_date)
FROM example_input;
SELECT country, loc2id(country, fallback), hello_udf(country), cudf(country),
       split_commas(concat_ws(',', from_curr, to_curr, curr_date, ''))
FROM example_input;
SELECT read_file() FROM example_input LIMIT 1;
